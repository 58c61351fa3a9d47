/*
 * Turns a count into a plural category (zero, one, two, few, many, other) for a language code, and
 * gives each category a lowercase name. pluralRule starts from Other and picks a branch by the
 * code in currCountry. Each branch applies its own tests on n and on n modulo 10 or 100. Codes
 * with no branch of their own, and all three-letter codes, fall back to One for exactly 1.
 * currLang only feeds a comparison whose result is discarded, so the result depends on n and
 * currCountry alone.
 */
package com.sydalio.android;

import java.util.HashMap;

public class PluralRules {
	/**
	 * Lowercase names for the six PluralRule constants used below, so Few maps to "few". The map
	 * is built by an anonymous HashMap subclass whose instance initializer makes the puts.
	 */
	public static final HashMap<Sydalio.PluralRule,String> pluralNames = new HashMap<Sydalio.PluralRule,String>(){{
		put(Sydalio.PluralRule.Zero, "zero");
		put(Sydalio.PluralRule.One, "one");
		put(Sydalio.PluralRule.Two, "two");
		put(Sydalio.PluralRule.Few, "few");
		put(Sydalio.PluralRule.Many, "many");
		put(Sydalio.PluralRule.Other, "other");
	}};

    /**
     * Returns Other unless a branch below sets another category. Both strings must be non-null,
     * because startsWith and length are called on them. The codes id, ja, ko, ms, th, tr and vi
     * have empty branches, so they give Other for every n. A code whose length is neither two nor
     * three also always gives Other.
     */
    public static Sydalio.PluralRule pluralRule(int n, String currLang, String currCountry) {
        Sydalio.PluralRule plural = Sydalio.PluralRule.Other;
        // the result of this comparison is not used
        if( !currLang.startsWith("zh-") ){
            currLang.equals("zh");
        }

        // Branches match on the value of currCountry, not currLang; a two-letter code that no
        // branch names reaches the final else.
        if(currCountry.length()==2){
            if(currCountry.equals("ar")){
                // For ar, the counts 0, 1 and 2 get their own categories. Otherwise n % 100
                // decides: 105 (5) is Few, 111 (11) is Many, and 100 or 102 (0 or 2) stay Other.
                // Negative n gives a negative remainder and also stays Other.
                switch(n){
                    case 0:
                        plural = Sydalio.PluralRule.Zero;
                        break;
                    case 1:
                        plural = Sydalio.PluralRule.One;
                        break;
                    case 2:
                        plural = Sydalio.PluralRule.Two;
                        break;
                    default:
                        int mod100 = n%100;
                        if( mod100 >= 3 && mod100 <= 10 ){
                            plural = Sydalio.PluralRule.Few;
                        } else if( mod100 >= 11 ){
                            plural = Sydalio.PluralRule.Many;
                        }
                        break;
                }
            } else if(currCountry.equals("ca")) { // Catalan
                // Only exactly 1 is One; 0 and every other count stay Other. The same one/other
                // split is used for da, nl, en, de, fi, el, hu, it, nb, nn, pt, es and sv.
                if (n == 1) {
                    plural = Sydalio.PluralRule.One;
                }
            } else if(currCountry.equals("hr")){
                // The last digit decides, and the teens override it: 21 is One but 11 is Many, 22
                // is Few but 12 is Many, and 0, 5 and 10 are Many. Negative n makes mod10
                // negative, which reaches the default case and gives Many.
                int mod10 = n%10;
                int mod100 = n%100;
                switch(mod10){
                    case 0:
                        plural = Sydalio.PluralRule.Many;
                        break;
                    case 1:
                        if( mod100 == 11 ){
                            plural = Sydalio.PluralRule.Many;
                        } else{
                            plural = Sydalio.PluralRule.One;
                        }
                        break;
                    case 2:
                    case 3:
                    case 4:
                        switch(mod100){
                            case 12:
                            case 13:
                            case 14:
                                plural = Sydalio.PluralRule.Many;
                                break;
                            default:
                                plural = Sydalio.PluralRule.Few;
                                break;
                        }
                        break;
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    default:
                        plural = Sydalio.PluralRule.Many;
                        break;
                }
            } else if(currCountry.equals("cs")){
                // Only 1 is One and 2 to 4 are Few. Larger counts such as 22 stay Other, because
                // the switch is on n itself, not on its last digit.
                switch(n){
                    case 1:
                        plural = Sydalio.PluralRule.One;
                        break;
                    case 2:
                    case 3:
                    case 4:
                        plural = Sydalio.PluralRule.Few;
                        break;
                }
            } else if(currCountry.equals("da")){
                if (n == 1) {
                    plural = Sydalio.PluralRule.One;
                }
            } else if(currCountry.equals("nl")){
                if (n == 1) {
                    plural = Sydalio.PluralRule.One;
                }
            } else if(currCountry.equals("en")){
                if( n == 1 ){
                    plural = Sydalio.PluralRule.One;
                }
            } else if(currCountry.equals("fr")){
                // Both 0 and 1 count as One here; 2 and above stay Other.
                switch(n){
                    case 0:
                    case 1:
                        plural = Sydalio.PluralRule.One;
                        break;
                }
            } else if(currCountry.equals("de")){
                switch(n){
                    case 1:
                        plural = Sydalio.PluralRule.One;
                        break;
                }
            } else if(currCountry.equals("fi")){
                switch(n){
                    case 1:
                        plural = Sydalio.PluralRule.One;
                        break;
                }
            } else if(currCountry.equals("el")){
                switch(n){
                    case 1:
                        plural = Sydalio.PluralRule.One;
                        break;
                }
            } else if(currCountry.equals("he")){
                // 1 is One, 2 is Two, and 3 to 10 stay Other. Beyond that, a count ending in 0 is
                // Many, so 20 is Many and 21 is Other. 0 also reaches the default case with mod10
                // equal to 0, so it is Many.
                int mod10 = n%10;
                switch(n){
                    case 1:
                        plural = Sydalio.PluralRule.One;
                        break;
                    case 2:
                        plural = Sydalio.PluralRule.Two;
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                        break;
                    default:
                        if( mod10 == 0 ){
                            plural = Sydalio.PluralRule.Many;
                        }
                        break;
                }
            } else if(currCountry.equals("hu")){
                switch(n){
                    case 1:
                        plural = Sydalio.PluralRule.One;
                        break;
                }
            } else if(currCountry.equals("id")){
            } else if(currCountry.equals("it")){
                switch(n){
                    case 1:
                        plural = Sydalio.PluralRule.One;
                        break;
                }
            } else if(currCountry.equals("ja")){
            } else if(currCountry.equals("ko")){
            } else if(currCountry.equals("lv")){
                // 0 is Zero. Otherwise a last digit of 1 outside the teens is One (1, 21, 101),
                // and everything else, such as 11 or 5, is Many rather than Other.
                int mod10 = n%10;
                int mod100 = n%100;
                switch(n){
                    case 0:
                        plural = Sydalio.PluralRule.Zero;
                        break;
                    case 1:
                        plural = Sydalio.PluralRule.One;
                        break;
                    default:
                        if( mod10 == 1 && mod100 != 11 ){
                            plural = Sydalio.PluralRule.One;
                        } else{
                            plural = Sydalio.PluralRule.Many;
                        }
                        break;
                }
            } else if(currCountry.equals("ms")){
            } else if(currCountry.equals("nb")){
                switch(n){
                    case 1:
                        plural = Sydalio.PluralRule.One;
                        break;
                }
            } else if(currCountry.equals("nn")){
                switch(n){
                    case 1:
                        plural = Sydalio.PluralRule.One;
                        break;
                }
            } else if(currCountry.equals("pl")){
                // Apart from 1, counts ending in 2 to 4 are Few unless they end in 12 to 14, so 22
                // is Few and 12 is Many. All other counts, including 0, 5 and 21, are Many.
                int mod10 = n%10;
                int mod100 = n%100;
                switch(n){
                    case 1:
                        plural = Sydalio.PluralRule.One;
                        break;
                    default:
                        if(mod10 == 2 || mod10 == 3 || mod10 == 4){
                            switch(mod100){
                                case 12:
                                case 13:
                                case 14:
                                    plural = Sydalio.PluralRule.Many;
                                    break;
                                default:
                                    plural = Sydalio.PluralRule.Few;
                                    break;
                            }
                            break;
                        } else{
                            plural = Sydalio.PluralRule.Many;
                            break;
                        }
                }
            } else if(currCountry.equals("pt")){
                switch(n){
                    case 1:
                        plural = Sydalio.PluralRule.One;
                        break;
                }
            } else if(currCountry.equals("ro")){
                // 0 is Few and 1 is One. Otherwise a remainder mod 100 from 2 to 19 is Few, so 119
                // is Few while 20 and 101 stay Other.
                int mod100 = n%100;
                switch(n){
                    case 1:
                        plural = Sydalio.PluralRule.One;
                        break;
                    case 0:
                        plural = Sydalio.PluralRule.Few;
                        break;
                    default:
                        if( mod100 > 1 && mod100 <= 19 ){
                            plural = Sydalio.PluralRule.Few;
                        }
                        break;
                }
            } else if(currCountry.equals("ru")){
                // A remainder of 11 to 14 mod 100 takes precedence and gives Many. Otherwise the
                // last digit decides: 1 gives One (21), 2 to 4 give Few (23), and the rest give
                // Many (0, 10, 25).
                int mod10 = n%10;
                switch(n%100){
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                        plural = Sydalio.PluralRule.Many;
                        break;
                    default:
                        switch(mod10){
                            case 1:
                                plural = Sydalio.PluralRule.One;
                                break;
                            case 2:
                            case 3:
                            case 4:
                                plural = Sydalio.PluralRule.Few;
                                break;
                            default:
                                plural = Sydalio.PluralRule.Many;
                                break;
                        }
                        break;
                }
            } else if(currCountry.equals("es")){
                switch(n){
                    case 1:
                        plural = Sydalio.PluralRule.One;
                        break;
                }
            } else if(currCountry.equals("sk")){
                // Same outcome as the cs branch: 1 is One, 2 to 4 are Few, and any other count is
                // Other.
                switch(n){
                    case 1:
                        plural = Sydalio.PluralRule.One;
                        break;
                    default:
                        if( n == 2 || n == 3 || n == 4 ){
                            plural = Sydalio.PluralRule.Few;
                        }
                        break;
                }
            } else if(currCountry.equals("sv")){
                switch(n){
                    case 1:
                        plural = Sydalio.PluralRule.One;
                        break;
                }
            } else if(currCountry.equals("th")){
            } else if(currCountry.equals("tr")){
            } else if(currCountry.equals("uk")){
                // Follows the same rule as ru; 111 is Many because its remainder mod 100 is 11.
                int mod10 = n%10;
                switch(n%100){
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                        plural = Sydalio.PluralRule.Many;
                        break;
                    default:
                        switch(mod10){
                            case 1:
                                plural = Sydalio.PluralRule.One;
                                break;
                            case 2:
                            case 3:
                            case 4:
                                plural = Sydalio.PluralRule.Few;
                                break;
                            default:
                                plural = Sydalio.PluralRule.Many;
                                break;
                        }
                        break;
                }
            } else if(currCountry.equals("vi")){
            } else {
                // Fallback for two-letter codes with no branch of their own: only 1 is One.
                if( n == 1 ){
                    plural = Sydalio.PluralRule.One;
                }
            }
        } else if( currCountry.length()==3 ) {

            // Three-letter codes get no language-specific handling and follow the same one/other
            // split as the fallback.
            switch(n) {
                case 1:
                    plural = Sydalio.PluralRule.One;
                    break;
            }

        }

        return plural;
    }
}
