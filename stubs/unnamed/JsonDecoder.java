// Stand-in declaration for fastjson's DefaultJSONParser used by unnamed/AtomicArrayCodec (not reached by the app).
package unnamed;

import java.util.Collection;

public class JsonDecoder {
    public Lexer lexer;

    public void parseArray(Collection<?> array) {}

    public interface Lexer {
        int token();
        void nextToken(int expect);
    }
}
