package stubserver;

/** The endpoints of the G1 shop screens (cart, order, teacher detail, address). */
public class G1ShopEndpoints implements StubServer.Part {

    @Override
    public void register(StubServer server) throws java.io.IOException {
        Store store = server.store();
        store.seed("seed-g1shop.json");
    }
}
