package stubserver;

/** The endpoints of the web page, H5 player, share and push parts. */
public class WebEndpoints implements StubServer.Part {

    @Override
    public void register(StubServer server) throws java.io.IOException {
        Store store = server.store();
        store.seed("seed-web.json");
    }
}
