/*
 * Holds the three parts of a JCA cipher transformation, filled in field by field after
 * construction and joined by toString into the string passed to Cipher.getInstance.
 */
package com.ss.ttvideoengine.keystore.impl;

public class Transformation {
    public String algorithm = null;
    public String blockMode = null;
    public String padding = null;

    public final static String ALGORITHM_AES = "AES";
    public final static String ALGORITHM_RSA = "RSA";

    public final static String BLOCK_MODE_CBC = "CBC";
    public final static String BLOCK_MODE_NONE = "NONE";

    public final static String PADDING_PKCS7 = "PKCS7Padding";
    public final static String PADDING_PKCS1 = "PKCS1Padding";
    public final static String PADDING_NOPADDING = "NoPadding";

    public Transformation(){}

    @Override
    public String toString() {
        // For example AES, CBC and PKCS7Padding give "AES/CBC/PKCS7Padding"; a missing algorithm
        // fails with AssertionError instead.
        if (this.algorithm == null){
            throw new AssertionError();
        }
        return this.algorithm + "/" + this.blockMode + "/" + this.padding;
    }
}
