package unnamed;

// The message server's answer to a sent message (JSON); the contact screen reads only that it came.
public class MessageResult {
}
