package app.ble.gatt

import java.io.PrintWriter
import java.io.StringWriter

/**
 * 例外のスタック・トレースを文字列化する。
 *
 * @param e 例外
 * @return スタック・トレースの文字列
 */
fun formatThrowable(e: Throwable): String {
    val writer = StringWriter()
    e.printStackTrace(PrintWriter(writer))

    return writer.toString()
}
