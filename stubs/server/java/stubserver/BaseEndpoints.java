package stubserver;

/** The endpoints of the G2/G1 base (network/apis). */
public class BaseEndpoints implements StubServer.Part {

    @Override
    public void register(StubServer server) {
    }
}
