package com.mm.michat.personal.ui.activity.verifynew.tencentverify;

/** The face-verification screen's settings; the screen itself is not part of this build. */
public class FaceVerifyActivity {
    /** How many verification attempts the server allows, from the system parameters. */
    public static int authNum;
}
