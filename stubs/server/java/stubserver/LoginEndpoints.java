package stubserver;

/** The endpoints of login, user and captcha. */
public class LoginEndpoints implements StubServer.Part {

    @Override
    public void register(StubServer server) {
    }
}
