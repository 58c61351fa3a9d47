package util

// Index arithmetic on a cycle.
object CyclicMath {
    // Moves value on by step around a cycle of the given modulus (base keeps the sum positive).
    @JvmStatic
    fun advance(value: Int, base: Int, step: Int, modulus: Int): Int = (value + base + step) % modulus
}
