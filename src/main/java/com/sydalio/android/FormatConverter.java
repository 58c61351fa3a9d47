/*
 * Rewrites printf-style format strings into specifiers that Java's Formatter accepts. convert
 * finds every match of specifierPattern and handles each one in turn. A specifier whose conversion
 * follows t or T is kept. A specifier holding a character from lengthPattern's set becomes %s. Any
 * other specifier has its last character swapped through conversionMap.
 */
package com.sydalio.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Format converter utility
 */
@SuppressWarnings("ALL")
public class FormatConverter {

    public final Pattern specifierPattern;
    public final Pattern lengthPattern;
    public final Pattern conversionPattern;
    public final Map<String, String> conversionMap;


    public FormatConverter() {
        super();
        String regex = "\\%(\\d+\\$)?([-+0#])?(\\d+|\\*)?(\\.(\\d+|\\*))?((\\d+\\$)|(<))?(hh?|ll?|L|z|j|t|T)?[DdiuUfFeEgGxXoOscpaA@yjmYHIklMSLNpzZQbBhCtT]";
        this.specifierPattern = Pattern.compile(regex);
        this.lengthPattern = Pattern.compile("[hh?|ll?|L|z|j|t|T]");
        this.conversionPattern = Pattern.compile("[H|I|k|l|M|S|L|N|p|z|Z|s|Q|B|b|h|A|a|C|Y|y|j|m|d|e|R|T|r|D|F|c]");

        // Maps a source conversion character to its Java counterpart: i, u and D all become d, and
        // @ becomes s.
        Map<String, String> _map = new HashMap<>();
        _map.put("@", "s");
        _map.put("d", "d");
        _map.put("D", "d");
        _map.put("x", "x");
        _map.put("X", "X");
        _map.put("o", "o");
        _map.put("O", "o");
        _map.put("f", "f");
        _map.put("e", "e");
        _map.put("g", "g");
        _map.put("G", "G");
        _map.put("c", "c");
        _map.put("C", "C");
        _map.put("s", "s");
        _map.put("S", "S");
        _map.put("a", "a");
        _map.put("A", "A");
        _map.put("F", "f");
        _map.put("i", "d");
        _map.put("u", "d");
        _map.put("U", "d");
        _map.put("p", "d");
        _map.put("E", "E");
        _map.put("b", "b");
        _map.put("B", "B");

        this.conversionMap = Collections.unmodifiableMap(_map);
    }

    /**
     * Returns the converted string, or null when the input is null or empty, has no specifier, or
     * comes out unchanged.
     */
    public final String convert(String formatSpecifier) {
        String rval = null;

        if(formatSpecifier == null || formatSpecifier.isEmpty()) {
            return rval;
        }
        
        Matcher matcher = this.specifierPattern.matcher(formatSpecifier);
        ArrayList<String> formatSpecifiers = new ArrayList<>();
        while (matcher.find()) {
            formatSpecifiers.add(matcher.group());
        }
        
        if(formatSpecifiers.size() > 0) {
            rval = formatSpecifier;
            for (String fsToConvert : formatSpecifiers) {    
                String conversion = fsToConvert.substring(fsToConvert.length() - 1);
                // Each match begins with % and ends in one conversion character, so this read is
                // in range; for "%d" it gets the percent sign.
                char timeDateConversion = fsToConvert.charAt(fsToConvert.length()-2);
                
                if (!this.conversionMap.containsKey(conversion) || timeDateConversion == 'T' || timeDateConversion == 't') { 
                    // A t or T prefix with a conversion in conversionPattern, as in "%tH", is left
                    // as it is.
                    if (this.conversionPattern.matcher(conversion).matches() && (timeDateConversion == 'T' || timeDateConversion == 't')) {
                            continue;
                    } else {
                        // Only a length modifier before the conversion character counts.
                        Matcher lengthMatcher = this.lengthPattern.matcher(fsToConvert.substring(0, fsToConvert.length() - 1));
                        // Any other unmapped or t-prefixed specifier becomes %s only if its body
                        // holds a lengthPattern character; if it holds none, it stays unchanged.
                        if (lengthMatcher.find()) {
                            rval = rval.replace(fsToConvert, "%s");
                        }
                        continue;
                    }
                }
                  
                int instances = 0;
                // Scans the whole specifier, conversion included; for "%ld" the l matches, so the
                // specifier becomes "%s".
                Matcher lengthMatcher = this.lengthPattern.matcher(fsToConvert);
                while (lengthMatcher.find()) {
                    instances++;
                }
                
                if (instances > 0) {
                    rval = rval.replaceAll(Pattern.quote(fsToConvert), "%s");
                    continue;
                }
            
                String newConversion = this.conversionMap.get(conversion);
                // replace changes every copy of this specifier at once, so "%i and %i" becomes "%d
                // and %d", and "%@" becomes "%s".
                rval = rval.replace(fsToConvert, fsToConvert.substring(0, fsToConvert.length() - 1) + newConversion);
            }
            
            // A string where nothing was converted, such as "%tH" alone, is reported as null.
            if(formatSpecifier.equals(rval)) {
                rval = null;
            }
        }

        return rval;
    }

}
