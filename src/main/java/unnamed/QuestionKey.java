/*
 * A read-only bean: private fields with getters only and no explicit constructor. Nothing in this
 * class writes the fields, so they stay 0 or null until filled from outside.
 */
package unnamed;

// A question of an exam as the Realtime Database keeps it.
public class QuestionKey {

    /**
     * The getters follow JavaBean form, so a bean-mapping reader sees properties named exactly
     * like these fields. Renaming a field or getter changes the property name it maps to.
     */
    private int soruid;
    private int kacincisoru;
    private String cevapa;
    private String cevapb;
    private String cevapc;
    private String cevapd;
    private String cevape;
    private String resim;
    private String soru;
    private String aciklama;
    private String ek;
    /**
     * dogrucevap is a String like the five option fields, not a numeric index into them.
     */
    private String dogrucevap;

    public int getSoruid() {
        return soruid;
    }

    public int getKacincisoru() {
        return kacincisoru;
    }

    public String getCevapa() {
        return cevapa;
    }

    public String getCevapb() {
        return cevapb;
    }

    public String getCevapc() {
        return cevapc;
    }

    public String getCevapd() {
        return cevapd;
    }

    public String getCevape() {
        return cevape;
    }

    public String getResim() {
        return resim;
    }

    public String getSoru() {
        return soru;
    }

    public String getAciklama() {
        return aciklama;
    }

    public String getEk() {
        return ek;
    }

    public String getDogrucevap() {
        return dogrucevap;
    }
}
