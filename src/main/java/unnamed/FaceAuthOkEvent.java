package unnamed;

/** Posted when the user's new avatar was saved, with its three sizes and the user's sex. */
public class FaceAuthOkEvent {
    public String temp_headpho;
    public String temp_smallheadpho;
    public String temp_midleheadpho;
    public String sex;

    public FaceAuthOkEvent(String headpho, String smallheadpho, String midleheadpho, String sex) {
        this.temp_headpho = headpho;
        this.temp_smallheadpho = smallheadpho;
        this.temp_midleheadpho = midleheadpho;
        this.sex = sex;
    }
}
