// Stand-in for tech.michaelx.authcode (AuthCode library): the rules an SMS must meet before AuthCode
// takes a code from it: the sender starts with smsFromStart, the body starts with smsBodyStartWith and
// contains smsBodyContains, and the code is the first run of exactly codeLength digits.
package tech.michaelx.authcode;

public class CodeConfig {
    final int codeLength;
    final String smsFromStart;
    final String smsBodyStartWith;
    final String smsBodyContains;

    private CodeConfig(Builder builder) {
        codeLength = builder.codeLength;
        smsFromStart = builder.smsFromStart;
        smsBodyStartWith = builder.smsBodyStartWith;
        smsBodyContains = builder.smsBodyContains;
    }

    public static class Builder {
        private int codeLength = 6;
        private String smsFromStart = "";
        private String smsBodyStartWith = "";
        private String smsBodyContains = "";

        public Builder codeLength(int codeLength) {
            this.codeLength = codeLength;
            return this;
        }

        public Builder smsFromStart(int smsFromStart) {
            this.smsFromStart = String.valueOf(smsFromStart);
            return this;
        }

        public Builder smsBodyStartWith(String smsBodyStartWith) {
            this.smsBodyStartWith = smsBodyStartWith;
            return this;
        }

        public Builder smsBodyContains(String smsBodyContains) {
            this.smsBodyContains = smsBodyContains;
            return this;
        }

        public CodeConfig build() {
            return new CodeConfig(this);
        }
    }
}
