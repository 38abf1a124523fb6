/*
 * Immutable pair, set once in the constructor; either value may be null, as nothing checks them.
 */
package unnamed;

// A message of the discussion room: who wrote it (a device id) and its text.
public class ChatMessage {

    public final String yazan;
    public final String mesaj;

    public ChatMessage(String yazan, String mesaj) {
        this.yazan = yazan;
        this.mesaj = mesaj;
    }
}
