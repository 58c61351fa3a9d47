package app.ble.gatt

/**
 * Builds the peripheral role's scan work; its two actions are run on the BLE queue by
 * app.tasks.TargetActionRunnable (variant 0: primary, else secondary).
 */
interface ScanTaskBuilder {
    fun runPrimaryAction()

    fun runSecondaryAction()
}
