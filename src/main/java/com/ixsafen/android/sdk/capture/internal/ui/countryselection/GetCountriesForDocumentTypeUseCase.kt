/*
 * Builds the list of countries offered for a chosen document type by reading two raw JSON
 * resources on every call: one lists supported documents, the other maps alpha-3 codes to native
 * names. Documents are kept when their type matches and hasValidUseCase holds. Each is then
 * matched to a CountryCode entry by alpha-2 code, ignoring case. Matching entries get their
 * alpha-3 code and names filled in and are returned sorted by displayName.
 */
package com.ixsafen.android.sdk.capture.internal.ui.countryselection

import com.google.gson.Gson
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.utils.CountryCode
import com.ixsafen.android.sdk.capture.utils.RawResourceReader

internal class GetCountriesForDocumentTypeUseCase(
    private val resourceReader: RawResourceReader,
    private val gson: Gson
) {

    fun getCountries(selectedDocumentType: DocumentType): List<CountryCode> {
        val supportedDocumentRawData = resourceReader.read(R.raw.ixsafen_supported_documents)
        val supportedDocuments = gson.fromJson(
            supportedDocumentRawData,
            SupportedDocumentResponse::class.java
        ).data.filter { document ->
            with(document) {
                documentType == selectedDocumentType && hasValidUseCase
            }
        }
        val rawNativeNamesMapData = resourceReader.read(R.raw.ixsafen_country_code_native_name_map)
        val loadedNativeNamesMap = gson.fromJson(rawNativeNamesMapData, Map::class.java)

        return mutableListOf<CountryCode>().apply {
            // Looping over CountryCode keeps each country at most once, even when several
            // documents match it; the first matching document supplies the names, and documents
            // with no CountryCode entry are dropped.
            CountryCode.values().forEach { countryCode ->
                val supportedDocument = supportedDocuments.firstOrNull { document ->
                    document.countryCodeAlpha2.equals(countryCode.name, ignoreCase = true)
                }
                if (supportedDocument != null) {
                    // These assignments change the shared CountryCode entry itself, so the values
                    // remain set after this call returns.
                    with(countryCode) {
                        alpha3 = supportedDocument.countryCodeAlpha3
                        englishName = supportedDocument.countryEnglishName
                        // If the alpha-3 code is missing from the map, the lookup gives null and
                        // the interpolation turns it into the text "null".
                        nativeName = "${loadedNativeNamesMap[supportedDocument.countryCodeAlpha3]}"
                    }
                    this += countryCode
                }
            }
        }.sortedBy { it.displayName }
    }
}
