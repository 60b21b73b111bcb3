package stubserver;

/** The endpoints of the other G2 screens (speaking test, shop, refund, uneroll, settings). */
public class G2RestEndpoints implements StubServer.Part {

    @Override
    public void register(StubServer server) throws java.io.IOException {
        Store store = server.store();
        store.seed("seed-g2rest.json");
    }
}
