package com.dorralio.nxtenterprise.routing.parse

/**
 * Reads tokens from the front of the list. parse returns the result with the unconsumed tokens, or
 * null on failure.
 */
class Parser<out T>(val parse: (input: List<String>) -> Pair<T, List<String>>?) {

    /**
     * Creates a Parser<T> that will perform the parser on the left followed by the parser on the right,
     * returning the output of the left parser. It will fail if either the left or right parsers fail.
     *
     * @param q the parser on the right
     */
    infix fun <U> before(q: Parser<U>): Parser<T> {
        // An anonymous fun rather than a lambda, so the bare returns below leave this parse
        // function.
        return Parser(fun(input: List<String>): Pair<T, List<String>>? {
            return this.parse(input)?.let { t ->
                q.parse(t.second)?.let {
                    return Pair(t.first, it.second)
                }

                // The right parser failed, so the whole parse fails even though the left one
                // matched.
                return null
            }
        })
    }

    /**
     * Construct a Parser<U> from a Parser<T> and a function (f) that can apply Parser<U> based on the output of
     * the initial Parser<T>. This is helpful when trying to determine which parsers should be used next in the
     * parsing chain based on the result of the initial parser, or for creating and constructing new objects/types from
     * the result of a parser.
     *
     * @param f the function that maps the result of the Parser<T> to a new Parser<U>
     */
    fun <U> flatMap(f: (t: T) -> Parser<U>): Parser<U> {
        return Parser(fun(input: List<String>): Pair<U, List<String>>? {
            return this.parse(input)?.let {
                // f runs on every successful parse of this parser, so a value built inside it is
                // new each time.
                val newParser = f(it.first)
                newParser.parse(it.second)
            }
        })
    }

    /**
     * Construct a Parser<T> from multiple parsers.
     *
     * If the parser created by f produces an output, the target parser is the Parser<T> created by f.
     * Otherwise the target parser is the current parser.
     *
     * Essentially, create a parser from the original using f, then apply f again as long as there's output and
     * return the result when there's no output from f.
     *
     * This allows parsing out multiple tokens in an input that are conditionally dependent on the preceding tokens.
     */
    fun flatMapMany(f0: (t: T) -> Parser<@UnsafeVariance T?>): Parser<T> {
        // A null parse value counts as no match.
        val f = { t: T -> f0(t).mapWithFailure { it } }
        // Greedy repetition: f is applied as many times as it succeeds, zero included, so keys may
        // come in any order. Each step re-parses from the start of the input, so cost grows with
        // the number of repetitions.
        return Parser { input: List<String> ->
            if (flatMap(f).parse(input) != null) {
                // If the longer chain fails, the zero-step result is kept instead of failing.
                this.flatMap(f).flatMapMany(f).parse(input) ?: this.parse(input)
            } else {
                this.parse(input)
            }
        }
    }

    /**
     * Construct a Parser<U> from the result of a Parser<T> using a simple map from T to U.
     *
     * If the initial Parser<T> fails, the map will be skipped and the Parser<U> will also return nil.
     *
     * @param f the function to map the result to the new Parser<U> result type
     */
    fun <U> map(f: (t: T) -> U): Parser<U> {
        return Parser(fun(input: List<String>): Pair<U, List<String>>? {
            return this.parse(input)?.let {
                // f runs only after this parser matched, and the remaining tokens pass through
                // unchanged.
                val updatedResult = f(it.first)
                return Pair(updatedResult, it.second)
            }
        })
    }

    /**
     * Construct a Parser<U> from the result of a Parser<T> using a map where T to U can be nil.
     * A nil result of the map makes the Parser<U> fail.
     *
     * If the initial Parser<T> fails, the map will be skipped and the Parser<U> will also return nil.
     *
     * @param f the function to map the result to the new Parser<U> result type
     */
    fun <U> mapWithFailure(f: (T) -> U?): Parser<U> {
        // A null from f fails the parse, so a null U can never count as success here.
        return Parser { input ->
            parse(input)?.let { parsed ->
                f(parsed.first)?.let { Pair(it, parsed.second) }
            }
        }
    }

    /**
     * Optionally parse a Parser<T>, returning nil if no Parser<T> result can be found.
     */
    fun optional(): Parser<T?> {
        // The fallback consumes no tokens and yields null, so a missing match still succeeds.
        return this or Parser { input -> Pair(null, input) }
    }

    /**
     * Creates a Parser<U> that allows the provided parser parser to take control of the Parser<U> result.
     *
     * Use this when parsing multiple Parser<T>s, such as strings, and there exists a need to only
     * return the Parser<U> result, discarding the result of the initial Parser<T>.
     *
     * @param q the Parser<U> that will take control of the Parser<U> result.
     */
    infix fun <U> then(q: Parser<U>): Parser<U> {
        return Parser {
            // The left result is discarded, and only its remaining tokens reach q.
            this.parse(it)?.let { parseResult ->
                q.parse(parseResult.second)
            }
        }
    }
}
