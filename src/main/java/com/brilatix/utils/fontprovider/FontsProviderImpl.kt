/*
 * Loads Typeface objects from app assets for seven font roles: header, title, body and four body
 * weights. Each role keeps its family name in SharedPreferences and its loaded Typeface in an
 * AtomicReference. Construction rebuilds the typefaces from the stored names, handleCustomFonts
 * replaces both from a JSON asset, and reset removes both. Every public getter reads one holder
 * and falls back to Typeface.DEFAULT.
 */
package com.brilatix.utils.fontprovider

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import com.brilatix.R
import com.brilatix.app.data.theme.entities.FontsHolder
import com.brilatix.core.services.FontsProvider
import com.squareup.moshi.Moshi
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import timber.log.Timber

class FontsProviderImpl @Inject constructor(
    private val context: Context,
    private val sharedPreferences: SharedPreferences
) : FontsProvider {
    /**
     * Holders are filled in declaration order while the instance is built, each through
     * createTypeface, so asset loading happens during injection. A missing or blank stored name
     * leaves the holder at null. A later set from handleCustomFonts or clearCustomFonts replaces a
     * whole Typeface without locking the getters.
     */
    private val headerFont = AtomicReference(
        createTypeface(
            sharedPreferences.getString(context.getString(R.string.custom_header_font), null)
        )
    )
    private val titleFont = AtomicReference(
        createTypeface(
            sharedPreferences.getString(context.getString(R.string.custom_title_font), null)
        )
    )
    private val bodyFont = AtomicReference(
        createTypeface(
            sharedPreferences.getString(context.getString(R.string.custom_body_font), null)
        )
    )
    private val bodyLightFont = AtomicReference(
        createTypeface(
            sharedPreferences.getString(context.getString(R.string.custom_body_light_font), null)
        )
    )
    private val bodyRegularFont = AtomicReference(
        createTypeface(
            sharedPreferences.getString(context.getString(R.string.custom_body_regular_font), null)
        )
    )
    private val bodyBoldFont = AtomicReference(
        createTypeface(
            sharedPreferences.getString(context.getString(R.string.custom_body_bold_font), null)
        )
    )
    private val bodyBlackFont = AtomicReference(
        createTypeface(
            sharedPreferences.getString(context.getString(R.string.custom_body_black_font), null)
        )
    )

    /**
     * Regular is served by the header holder, bold by the body-regular holder and light by the
     * body-black holder. A null holder gives Typeface.DEFAULT, so none of these getters returns
     * null.
     */
    override fun getRegularTypeface(): Typeface =
        headerFont.get() ?: Typeface.DEFAULT
    override fun getBoldTypeface(): Typeface =
        bodyRegularFont.get() ?: Typeface.DEFAULT
    override fun getLightTypeface(): Typeface =
        bodyBlackFont.get() ?: Typeface.DEFAULT

    /**
     * Reads the custom fonts asset as UTF-8 and parses it with Moshi into a FontsHolder. For
     * title, header, body and then the four body weights, it saves the family name under that
     * role's preference key and reloads the Typeface. The saved names are what the constructor
     * reads on the next start.
     */
    fun handleCustomFonts() {
        var inputStream: InputStream? = null
        try {
            inputStream = context.assets.open(context.getString(R.string.custom_fonts_file))
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            val customFontsJsonString = String(buffer, Charset.forName(UTF_8))
            val fontsHolder = Moshi.Builder().build().adapter(FontsHolder::class.java)
                .fromJson(customFontsJsonString)

            // Moshi returns null for a JSON null document, and in that case every stored name and
            // typeface is removed.
            if (fontsHolder == null) {
                clearCustomFonts()
            } else {
                var desiredFontFamily: String?
                fontsHolder.title?.fontFamily.let {
                    desiredFontFamily = it
                    sharedPreferences.edit()
                        .putString(context.getString(R.string.custom_title_font), desiredFontFamily)
                        .apply()
                    titleFont.set(createTypeface(desiredFontFamily))
                }

                fontsHolder.header?.fontFamily.let {
                    desiredFontFamily = it
                    sharedPreferences.edit()
                        .putString(context.getString(R.string.custom_header_font), desiredFontFamily)
                        .apply()
                    headerFont.set(createTypeface(desiredFontFamily))
                }

                fontsHolder.body?.fontFamily.let {
                    desiredFontFamily = it
                    sharedPreferences.edit()
                        .putString(context.getString(R.string.custom_body_font), it)
                        .apply()
                    bodyFont.set(createTypeface(desiredFontFamily))
                }

                // Weight variants are derived from the body font family name
                (fontsHolder.body?.fontFamily + "-Light").let {
                    // For a body family of Roboto this stores Roboto-Light and loads the asset
                    // path that font_asset_path_format builds from that name. Regular, Bold and
                    // Black below follow the same pattern with their own suffix and key.
                    desiredFontFamily = it
                    sharedPreferences.edit()
                        .putString(context.getString(R.string.custom_body_light_font), it)
                        .apply()
                    bodyLightFont.set(createTypeface(desiredFontFamily))
                }

                (fontsHolder.body?.fontFamily + "-Regular").let {
                    desiredFontFamily = it
                    sharedPreferences.edit()
                        .putString(context.getString(R.string.custom_body_regular_font), it)
                        .apply()
                    bodyRegularFont.set(createTypeface(desiredFontFamily))
                }

                (fontsHolder.body?.fontFamily + "-Bold").let {
                    desiredFontFamily = it
                    sharedPreferences.edit()
                        .putString(context.getString(R.string.custom_body_bold_font), it)
                        .apply()
                    bodyBoldFont.set(createTypeface(desiredFontFamily))
                }

                (fontsHolder.body?.fontFamily + "-Black").let {
                    desiredFontFamily = it
                    sharedPreferences.edit()
                        .putString(context.getString(R.string.custom_body_black_font), it)
                        .apply()
                    bodyBlackFont.set(createTypeface(desiredFontFamily))
                }
            }
        } catch (e: IOException) {
            // Only IOException is handled here: the stack trace is printed and all seven roles are
            // cleared, leaving every getter on Typeface.DEFAULT.
            e.printStackTrace()
            clearCustomFonts()
        } finally {
            inputStream?.close()
        }
    }

    /**
     * A null or blank name returns null without touching assets; otherwise the asset path is
     * formatted from font_asset_path_format and the name. A RuntimeException from
     * Typeface.createFromAsset, such as a missing font, is logged through Timber and turned into
     * null, so a bad stored name does not break construction.
     */
    private fun createTypeface(fontName: String?): Typeface? {
        return try {
            fontName?.let { name ->
                if (name.isNotBlank()) {
                    Typeface.createFromAsset(
                        context.assets,
                        context.getString(
                            R.string.font_asset_path_format,
                            name
                        )
                    )
                } else {
                    null
                }
            }
        } catch (e: RuntimeException) {
            Timber.e(e)
            null
        }
    }

    override fun reset() = clearCustomFonts()

    /**
     * Removes all seven keys in one editor and then nulls every holder. The next construction
     * finds no stored names, so the defaults also hold after a restart until handleCustomFonts
     * runs again.
     */
    private fun clearCustomFonts() {
        sharedPreferences.edit().apply {
            remove(context.getString(R.string.custom_header_font))
            remove(context.getString(R.string.custom_title_font))
            remove(context.getString(R.string.custom_body_font))
            remove(context.getString(R.string.custom_body_light_font))
            remove(context.getString(R.string.custom_body_regular_font))
            remove(context.getString(R.string.custom_body_bold_font))
            remove(context.getString(R.string.custom_body_black_font))
        }.apply()

        headerFont.set(null)
        titleFont.set(null)
        bodyFont.set(null)
        bodyLightFont.set(null)
        bodyRegularFont.set(null)
        bodyBoldFont.set(null)
        bodyBlackFont.set(null)
    }

    /**
     * Solid reads the body holder, brands the title holder, duotone the body-bold holder and
     * italic the body-light holder, each with the same Typeface.DEFAULT fallback.
     */
    override fun getSolidTypeface(): Typeface =
        bodyFont.get() ?: Typeface.DEFAULT
    override fun getBrandsTypeface(): Typeface =
        titleFont.get() ?: Typeface.DEFAULT
    override fun getDuotoneTypeface(): Typeface =
        bodyBoldFont.get() ?: Typeface.DEFAULT
    override fun getItalicTypeface(): Typeface =
        bodyLightFont.get() ?: Typeface.DEFAULT

    private companion object {
        private const val UTF_8 = "UTF-8"
    }
}
