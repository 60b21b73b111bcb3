package stubserver;

/** The endpoints of the Agora live class. */
public class AgoraEndpoints implements StubServer.Part {

    @Override
    public void register(StubServer server) {
    }
}
