package stubserver;

/** The endpoints of the G2 learning-centre, download and album screens. */
public class G2LearnEndpoints implements StubServer.Part {

    @Override
    public void register(StubServer server) throws java.io.IOException {
        Store store = server.store();
        store.seed("seed-g2learn.json");
    }
}
