package app.ble.gatt

// Key-seed holders of the engine's hidden strings. The seed values are not in the tree: every
// seed reads 0, so the StringDecoder/StringCipher calls that take them decode nothing.

object AlphaKeySource {
    @JvmStatic fun value(): Int = 0
}

object BetaKeySource {
    @JvmStatic fun value(): Int = 0
}

object CharKeyMask {
    @JvmStatic fun mask(): Int = 0
}

object CharKeyOffset {
    @JvmStatic fun offset(): Int = 0
}

object CharKeyPrimary {
    @JvmStatic fun value(): Int = 0
    @JvmStatic fun primaryKey(): Int = value()
}

object CharKeyProvider {
    @JvmStatic fun key(): Int = 0
    @JvmStatic fun keyA(): Int = 0
    @JvmStatic fun keySeed(): Int = 0
    @JvmStatic fun nextB(): Int = 0
    @JvmStatic fun ѭѭ046Dѭ046Dѭ046D(): Int = 0
}

object CharKeyQuaternary {
    @JvmStatic fun value(): Int = 0
    @JvmStatic fun quaternaryKey(): Int = value()
}

object CharKeySalt {
    @JvmStatic fun salt(): Int = 0
}

object CharKeySecondary {
    @JvmStatic fun value(): Int = 0
    @JvmStatic fun secondaryKey(): Int = value()
}

object CharKeySeed {
    @JvmStatic fun seed(): Int = 0
}

object CharKeyTertiary {
    @JvmStatic fun value(): Int = 0
    @JvmStatic fun tertiaryKey(): Int = value()
}

object CharMaskBase {
    @JvmStatic fun value(): Int = 0
}

object CharMaskKey {
    @JvmStatic fun value(): Int = 0
}

object CharMaskSeed {
    @JvmStatic fun value(): Int = 0
}

object CharMaskSource {
    @JvmStatic fun value(): Int = 0
}

object CharSourceA {
    @JvmStatic fun ѭѭ046D046Dѭѭ046D(): Int = 0
}

object CharSourceB {
    @JvmStatic fun keyB(): Int = 0
    @JvmStatic fun keyPart1(): Int = keyB()
    @JvmStatic fun key(): Int = keyB()
    @JvmStatic fun nextA(): Int = 0
    @JvmStatic fun seed(): Int = 0
    @JvmStatic fun seedB(): Int = 0
    @JvmStatic fun ѭ046Dѭ046D046Dѭ046D(): Int = 0
}

object CharSourceC {
    @JvmStatic fun keyC(): Int = 0
    @JvmStatic fun keyPart2(): Int = keyC()
    @JvmStatic fun key(): Int = keyC()
    @JvmStatic fun mask(): Int = 0
    @JvmStatic fun nextC(): Int = 0
    @JvmStatic fun seedC(): Int = 0
}

object CharSourceD {
    @JvmStatic fun keyD(): Int = 0
    @JvmStatic fun key(): Int = keyD()
    @JvmStatic fun nextD(): Int = 0
    @JvmStatic fun offset(): Int = 0
    @JvmStatic fun seedD(): Int = 0
    @JvmStatic fun xorPart2(): Int = 0
    @JvmStatic fun ѭѭѭ046Dѭѭ046D(): Int = 0
}

object CharTableC {
    @JvmStatic fun xorPart4(): Int = 0
}

object CharTableD {
    @JvmStatic fun xorPart1(): Int = 0
}

object CipherKeys {
    @JvmStatic fun value(): Int = 0
}

object CipherMask {
    @JvmStatic fun mask(): Int = 0
}

object CipherMasks {
    @JvmStatic fun value(): Int = 0
}

object CipherOffset {
    @JvmStatic fun offset(): Int = 0
}

object CipherSalt {
    @JvmStatic fun salt(): Int = 0
}

object CipherSalts {
    @JvmStatic fun value(): Int = 0
}

object CipherSeed {
    @JvmStatic fun seed(): Int = 0
}

object CipherSeeds {
    @JvmStatic fun value(): Int = 0
}

object DecoderSeed {
    @JvmStatic fun value(): Int = 0
}

object DeltaKeySource {
    @JvmStatic fun value(): Int = 0
}

object GammaKeySource {
    @JvmStatic fun value(): Int = 0
}

object KeyMask17f6 {
    @JvmStatic fun seed(): Int = 0
}

object KeyMask3192 {
    @JvmStatic fun seed(): Int = 0
}

object KeyMask63ad {
    @JvmStatic fun seed(): Int = 0
}

object KeyMask81df {
    @JvmStatic fun seed(): Int = 0
}

object KeyMaskProvider {
    @JvmStatic fun value(): Int = 0
}

object KeyPadProvider {
    @JvmStatic fun value(): Int = 0
}

object KeySaltProvider {
    @JvmStatic fun value(): Int = 0
}

object KeyMaskSource {
    @JvmStatic fun mask(): Int = 0
}

object KeySeedSource {
    @JvmStatic fun seed(): Int = 0
}

object KeySeed17F6 {
    @JvmStatic fun seed(): Int = 0
}

object KeySeed3192 {
    @JvmStatic fun seed(): Int = 0
}

object KeySeed63AD {
    @JvmStatic fun seed(): Int = 0
}

object KeySeed81DF {
    @JvmStatic fun seed(): Int = 0
}

object KeySeedAlpha {
    @JvmStatic fun seed(): Int = 0
}

object KeySeedBeta {
    @JvmStatic fun seed(): Int = 0
}

object KeySeedDelta {
    @JvmStatic fun seed(): Int = 0
}

object KeySeedGamma {
    @JvmStatic fun seed(): Int = 0
}

object KeyShiftProvider {
    @JvmStatic fun value(): Int = 0
}

object Mask17f6 {
    @JvmStatic fun value(): Int = 0
}

object Mask3192 {
    @JvmStatic fun value(): Int = 0
}

object Mask63ad {
    @JvmStatic fun value(): Int = 0
}

object Mask81df {
    @JvmStatic fun value(): Int = 0
}

object MaskSource17f6 {
    @JvmStatic fun mask(): Int = 0
}

object MaskSource3192 {
    @JvmStatic fun mask(): Int = 0
}

object MaskSource63ad {
    @JvmStatic fun mask(): Int = 0
}

object MaskSource81df {
    @JvmStatic fun mask(): Int = 0
}

object PrimaryCharKey {
    @JvmStatic fun value(): Int = 0
    @JvmStatic fun seed(): Int = value()
}

object PrimaryCharMask {
    @JvmStatic fun value(): Int = 0
}

object PrimaryKeySeed {
    @JvmStatic fun seed(): Int = 0
}

object PrimaryMask {
    @JvmStatic fun value(): Int = 0
}

object PrimarySeed {
    @JvmStatic fun value(): Int = 0
}

object QuaternaryCharKey {
    @JvmStatic fun value(): Int = 0
    @JvmStatic fun seed(): Int = value()
}

object QuaternaryKeySeed {
    @JvmStatic fun seed(): Int = 0
}

object QuaternaryMask {
    @JvmStatic fun value(): Int = 0
}

object QuaternarySeed {
    @JvmStatic fun value(): Int = 0
}

object SecondaryCharMask {
    @JvmStatic fun value(): Int = 0
}

object SecondaryCharKey {
    @JvmStatic fun value(): Int = 0
    @JvmStatic fun seed(): Int = value()
}

object SecondaryKeySeed {
    @JvmStatic fun seed(): Int = 0
}

object SecondaryMask {
    @JvmStatic fun value(): Int = 0
}

object SecondarySeed {
    @JvmStatic fun value(): Int = 0
}

object SeedAlpha {
    @JvmStatic fun value(): Int = 0
}

object SeedBeta {
    @JvmStatic fun value(): Int = 0
}

object SeedDelta {
    @JvmStatic fun value(): Int = 0
}

object SeedGamma {
    @JvmStatic fun value(): Int = 0
}

object StringSeed17F6 {
    @JvmStatic fun value(): Int = 0
}

object StringSeed3192 {
    @JvmStatic fun value(): Int = 0
}

object StringSeed63AD {
    @JvmStatic fun value(): Int = 0
}

object StringSeed81DF {
    @JvmStatic fun value(): Int = 0
}

object StringSeedAlpha {
    @JvmStatic fun value(): Int = 0
}

object StringSeedBeta {
    @JvmStatic fun value(): Int = 0
}

object StringSeedDelta {
    @JvmStatic fun value(): Int = 0
}

object StringSeedGamma {
    @JvmStatic fun value(): Int = 0
}

object TertiaryCharKey {
    @JvmStatic fun value(): Int = 0
    @JvmStatic fun seed(): Int = value()
}

object TertiaryKeySeed {
    @JvmStatic fun seed(): Int = 0
}

object TertiarySeed {
    @JvmStatic fun value(): Int = 0
}

object XorKey17f6 {
    @JvmStatic fun value(): Int = 0
}

object XorKey3192 {
    @JvmStatic fun value(): Int = 0
}

object XorKey63ad {
    @JvmStatic fun value(): Int = 0
}

object XorKey81df {
    @JvmStatic fun value(): Int = 0
}

object XorKeyA {
    @JvmStatic fun xorPart3(): Int = 0
}

object XorKeyProvider {
    @JvmStatic fun key(): Int = 0
}

object XorSeedProvider {
    @JvmStatic fun seed(): Int = 0
}

object KeyPartOne {
    @JvmStatic fun keyPart1(): Int = 0
}

object KeyPartTwo {
    @JvmStatic fun keyPart2(): Int = 0
}

object KeyPartThree {
    @JvmStatic fun keyPart3(): Int = 0
}

object KeyPartFive {
    @JvmStatic fun keyPart5(): Int = 0
}
