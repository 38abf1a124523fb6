/*
 * Has no setters and no constructor, so its fields stay null unless filled by reflection.
 */
package unnamed;

// A discussion room message as the Realtime Database keeps it.
public class ChatPayload {

    private String yazan;
    private String mesaj;

    public String getYazan() {
        return yazan;
    }

    public String getMesaj() {
        return mesaj;
    }
}
