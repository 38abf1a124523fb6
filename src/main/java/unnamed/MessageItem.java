/*
 * Immutable: all six fields are public final and set by the constructor. MessageAdapter treats a
 * status of 0 as unanswered and any other value as answered.
 */
package unnamed;

// A message to the makers as the contact screen lists it, with their answer.
public class MessageItem {

    public final String sender;
    public final String message;
    public final String answer;
    public final String date;
    public final String answerDate;
    public final int status;

    public MessageItem(String sender, String message, String answer, String date, String answerDate, int status) {
        this.sender = sender;
        this.message = message;
        this.answer = answer;
        this.date = date;
        this.answerDate = answerDate;
        this.status = status;
    }
}
