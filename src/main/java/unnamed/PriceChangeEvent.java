package unnamed;

/** Posted when the user set a call price: the type "voice" or "video", and the price's text. */
public class PriceChangeEvent {
    private final String type;
    private final String price;

    public PriceChangeEvent(String type, String price) {
        this.type = type;
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }
}
