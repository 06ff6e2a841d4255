package unnamed;

/** Posted when a payment has been made, so the pages showing the balance reload. */
public class OrderPayInfoEvent {
}
