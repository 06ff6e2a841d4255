package unnamed;

/**
 * The drift bottles. Callbacks get the reply's whole text, which the screens read as
 * PlpThrowBottleBean and PlpBottleBean.
 */
public class PlpService {
    /** Three phrases to throw; each call gives the next three. */
    public void throwBottle(ApiCallback<String> callback) {
        HttpApi.post("bottle/options", HttpApi.params(), HttpApi.BODY, callback);
    }

    /** Throws a bottle: type "1" the text content, "2" and "3" the user's (picture or video) trend. */
    public void sendBottle(String content, String type, ApiCallback<String> callback) {
        HttpApi.post("bottle/throw", HttpApi.params("content", content, "type", type), HttpApi.BODY, callback);
    }

    /** Picks up a bottle another user threw; an empty sea answers an error. */
    public void pickUpBottle(ApiCallback<String> callback) {
        HttpApi.post("bottle/pick", HttpApi.params(), HttpApi.BODY, callback);
    }
}
