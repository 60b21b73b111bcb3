package stubserver;

/** The endpoints of messages, coupons, cash-out, shop, salt score and teacher mark. */
public class CommerceEndpoints implements StubServer.Part {

    @Override
    public void register(StubServer server) {
    }
}
