/*
 * All fields are private, with getters but no setters or constructor, so values can only be filled
 * by field-level writes such as a JSON library's reflection. status is a String here, while
 * MessageItem keeps it as an int.
 */
package unnamed;

// A message as the message server sends it (JSON).
public class MessageDto {

    private String sender;
    private String message;
    private String answer;
    private String date;
    private String answerDate;
    private String status;

    public String getSender() {
        return sender;
    }

    public String getMessage() {
        return message;
    }

    public String getAnswer() {
        return answer;
    }

    public String getDate() {
        return date;
    }

    public String getAnswerDate() {
        return answerDate;
    }

    public String getStatus() {
        return status;
    }
}
