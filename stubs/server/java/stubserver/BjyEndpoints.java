package stubserver;

/** The endpoints of the BJY live room and playback. */
public class BjyEndpoints implements StubServer.Part {

    @Override
    public void register(StubServer server) {
    }
}
