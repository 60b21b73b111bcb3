package stubserver;

/** The endpoints of the other G1 screens (feedback, message centre, group contact, assistant teacher). */
public class G1Endpoints implements StubServer.Part {

    @Override
    public void register(StubServer server) throws java.io.IOException {
        Store store = server.store();
        store.seed("seed-g1.json");
    }
}
