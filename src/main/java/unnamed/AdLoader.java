/*
 * Contract for loading one ad from request specs, cancelling a load, and listing results.
 */
package unnamed;

import java.util.List;

public interface AdLoader {
    AdResult load(List<AdRequestSpec> specs);

    void cancel();

    List<AdResult> getResults();
}
