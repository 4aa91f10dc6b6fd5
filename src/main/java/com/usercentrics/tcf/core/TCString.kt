/*
 * Decodes a dot-separated TCF version 2 consent string into the TCModel the caller passes in,
 * writing each field into that model and returning it. Each segment is Base64Url-decoded into a
 * bit string. The first three bits of a segment pick its type from SegmentIDs, and the type
 * selects the ordered list of field keys in SegmentEncoder's sequence map. Keys are read one after
 * another from a running bit offset, so their order fixes which bits each field consumes. The
 * width of a field comes from BitLength, from the model's custom purpose count, or, for
 * variable-length fields, from the bitLength the decoded value reports once it is stored in the
 * model.
 */
package com.usercentrics.tcf.core

import com.usercentrics.tcf.core.encoder.Base64Url
import com.usercentrics.tcf.core.encoder.BitLength
import com.usercentrics.tcf.core.encoder.SegmentEncoder
import com.usercentrics.tcf.core.encoder.field.BooleanEncoder
import com.usercentrics.tcf.core.encoder.field.DateEncoder
import com.usercentrics.tcf.core.encoder.field.FixedVectorEncoder
import com.usercentrics.tcf.core.encoder.field.IntEncoder
import com.usercentrics.tcf.core.encoder.field.LangEncoder
import com.usercentrics.tcf.core.encoder.field.VendorVectorEncoder
import com.usercentrics.tcf.core.encoder.sequence.SequenceVersionMapType
import com.usercentrics.tcf.core.errors.DecodingError
import com.usercentrics.tcf.core.errors.TCModelError
import com.usercentrics.tcf.core.model.PurposeRestriction
import com.usercentrics.tcf.core.model.PurposeRestrictionVector
import com.usercentrics.tcf.core.model.RestrictionType
import com.usercentrics.tcf.core.model.Segment
import com.usercentrics.tcf.core.model.SegmentIDs

class TCString {

    companion object {

        /**
         * Returns the bits in [start, end) after a bounds check, so a truncated segment raises
         * DecodingError instead of an index exception; for example, asking a 20-bit segment for
         * bits 12 to 24 fails, while start == end yields an empty string.
         */
        private fun bitsOf(binary: String, start: Int, end: Int): String {
            if (start < 0 || end < start || end > binary.length) {
                throw DecodingError("Unable to read bits $start to $end of a segment with ${binary.length} bits")
            }
            return binary.substring(start, end)
        }

        /**
         * The model must already report version 2, and it is both input and output: every decoded
         * field overwrites the matching property in place. An empty input splits into one empty
         * segment and is rejected below.
         */
        fun decode(
            encodedTCString: String,
            model: TCModel
        ): TCModel {
            val version = model.version
            if (version != 2) {
                throw DecodingError("Unable TCF String with version $version")
            }

            var tmpCMPModel: TCModel? = null
            val segments = encodedTCString.split(".")
            for (encodedSegment in segments) {
                // the first 3 bits of a segment hold its segment type id
                if (encodedSegment.isEmpty()) {
                    throw DecodingError("Unable to decode an empty segment")
                }
                // Only the first character is decoded here, since one Base64Url character carries
                // six bits, enough for the 3-bit type id that indexes SegmentIDs.segments; an id
                // outside that list is rejected.
                val segmentTypeId = IntEncoder.decode(bitsOf(Base64Url.decode(encodedSegment[0].toString()), 0, 3), 3).toInt()
                val segmentType = SegmentIDs.segments.getOrNull(segmentTypeId)
                    ?: throw DecodingError("Invalid segment type id: $segmentTypeId")

                val base64BinarySegment = Base64Url.decode(encodedSegment)
                // Core segments carry no type prefix, so their first six bits are read as the
                // version before the field loop begins.
                if (segmentType.type == "core") {
                    model.setVersion(StringOrNumber.Int(IntEncoder.decode(bitsOf(base64BinarySegment, 0, 6), 6).toInt()))
                }

                // offset for each item in the base64 string; non-core segments skip their 3 type bits
                var bitOffset = if (segmentType.type == "core") 0 else 3

                // The cast throws ClassCastException if the field sequence is not a version map.
                val svmItemMap = SegmentEncoder.fieldSequence.sequence as SequenceVersionMapType.SVMItemMap
                // Unknown type names throw a plain Throwable rather than DecodingError, so callers
                // that catch only DecodingError will not catch it.
                val segment = when (segmentType.type) {
                    "publisherTC" -> Segment.PUBLISHER_TC
                    "core" -> Segment.CORE
                    "vendorsDisclosed" -> Segment.VENDORS_DISCLOSED
                    "vendorsAllowed" -> Segment.VENDORS_ALLOWED
                    else -> throw Throwable("Invalid Value for Segment Type: ${segmentType.type}")
                }
                val fieldSequences: List<String> = svmItemMap.map[segment]
                    ?: throw IllegalStateException("Unable to find fieldSequence")
                for (key in fieldSequences) {
                    // A null length marks a variable-length field; publisher custom keys instead
                    // take their width from model.customPurposeCount() at the moment the key is
                    // reached.
                    var length: Int? = BitLength.fromKey(key)?.length
                    if (length == null && SegmentEncoder.isPublisherCustom(key)) {
                        length = model.customPurposeCount().value
                    }
                    // Zero-width fields are skipped without decoding; with no custom purposes, for
                    // example, the custom vectors read nothing and bitOffset stays put.
                    if (length != 0) {
                        // Variable-length fields get everything from bitOffset to the end of the
                        // segment; for example, at bitOffset 213 in a 300-bit segment they receive
                        // bits 213 to 300 and report afterwards how many they used.
                        val index = length?.plus(bitOffset) ?: base64BinarySegment.length
                        val binarySubstr = bitsOf(base64BinarySegment, bitOffset, index)
                        // Any key in the sequence that has no branch here ends decoding with
                        // DecodingError.
                        when (key) {
                            "version" -> model.setVersion(StringOrNumber.Int(IntEncoder.decode(binarySubstr, length ?: 0).toInt()))
                            "created" -> model.created = DateEncoder.decode(binarySubstr, length ?: 0)
                            "lastUpdated" -> model.lastUpdated = DateEncoder.decode(binarySubstr, length ?: 0)
                            "cmpId" -> model.setCmpId(StringOrNumber.Int(IntEncoder.decode(binarySubstr, length ?: 0).toInt()))
                            "cmpVersion" -> model.setCmpVersion(StringOrNumber.Int(IntEncoder.decode(binarySubstr, length ?: 0).toInt()))
                            "consentScreen" -> model.setConsentScreen(StringOrNumber.Int(IntEncoder.decode(binarySubstr, length ?: 0).toInt()))
                            "consentLanguage" -> model.consentLanguage = LangEncoder.decode(binarySubstr, length ?: 0)
                            "vendorListVersion" -> model.setVendorListVersion(StringOrNumber.Int(IntEncoder.decode(binarySubstr, length ?: 0).toInt()))
                            "policyVersion" -> model.setPolicyVersion(StringOrNumber.Int(IntEncoder.decode(binarySubstr, length ?: 0).toInt()))
                            "isServiceSpecific" -> model.isServiceSpecific = BooleanEncoder.decode(binarySubstr)
                            "useNonStandardStacks" -> model.useNonStandardStacks = BooleanEncoder.decode(binarySubstr)
                            "purposeOneTreatment" -> model.purposeOneTreatment = BooleanEncoder.decode(binarySubstr)

                            "publisherCountryCode" -> model.setPublisherCountryCode(LangEncoder.decode(binarySubstr, length ?: 0))

                            "vendorConsents" -> model.vendorConsents = VendorVectorEncoder.decode(binarySubstr)
                            "vendorLegitimateInterests" -> model.vendorLegitimateInterests = VendorVectorEncoder.decode(binarySubstr)
                            "vendorsDisclosed" -> model.vendorsDisclosed = VendorVectorEncoder.decode(binarySubstr)
                            "vendorsAllowed" -> model.vendorsAllowed = VendorVectorEncoder.decode(binarySubstr)
                            "purposeConsents" -> model.purposeConsents = FixedVectorEncoder.decode(length ?: 0, binarySubstr)
                            "purposeLegitimateInterests" -> model.purposeLegitimateInterests = FixedVectorEncoder.decode(length ?: 0, binarySubstr)
                            "specialFeatureOptins" -> model.specialFeatureOptins = FixedVectorEncoder.decode(length ?: 0, binarySubstr)
                            "publisherConsents" -> model.publisherConsents = FixedVectorEncoder.decode(length ?: 0, binarySubstr)
                            "publisherLegitimateInterests" -> model.publisherLegitimateInterests = FixedVectorEncoder.decode(length ?: 0, binarySubstr)
                            "publisherCustomConsents" -> model.publisherCustomConsents = FixedVectorEncoder.decode(length ?: 0, binarySubstr)
                            "publisherCustomLegitimateInterests" -> model.publisherCustomLegitimateInterests = FixedVectorEncoder.decode(length ?: 0, binarySubstr)

                            "numCustomPurposes" -> {
                                val numCustomPurposes = IntEncoder.decode(binarySubstr, length ?: 0).toInt()
                                // A negative count is rejected before it reaches the model,
                                // because later custom-purpose widths are derived from the model.
                                if (numCustomPurposes < 0) {
                                    throw TCModelError("numCustomPurposes", StringOrNumber.Int(numCustomPurposes))
                                }
                                model.numCustomPurposes = numCustomPurposes
                            }
                            "publisherRestrictions" -> {
                                // Restriction layout: a 12-bit count of restriction entries, then
                                // for each entry a 6-bit purpose id, a 2-bit restriction type and
                                // a 12-bit count of vendor records.
                                val purposeRestrictionVector = PurposeRestrictionVector()

                                // This offset counts from the start of binarySubstr, not from the
                                // segment, so it equals the number of bits the field used.
                                val len = IntEncoder.decode(bitsOf(binarySubstr, 0, 12), 12).toInt()
                                var offset = 12

                                for (i in 0 until len) {
                                    val purposeId = IntEncoder.decode(bitsOf(binarySubstr, offset, offset + 6), 6).toInt()
                                    val restrictionType = RestrictionType.fromValue(
                                        IntEncoder.decode(bitsOf(binarySubstr, offset + 6, offset + 8), 2).toInt()
                                    )
                                    val restriction = PurposeRestriction(purposeId, restrictionType)
                                    offset += 8

                                    // the next 12 bits represent the number of vendor records in this set
                                    val numEntries = IntEncoder.decode(bitsOf(binarySubstr, offset, offset + 12), 12).toInt()
                                    offset += 12

                                    for (j in 0 until numEntries) {
                                        // Each vendor record is a 1-bit range flag plus a 16-bit
                                        // vendor id, and a range adds a 16-bit end id: 17 bits for
                                        // a single vendor, 33 for a range.
                                        val isRangeEncoded = BooleanEncoder.decode(bitsOf(binarySubstr, offset, offset + 1))
                                        offset += 1
                                        // the next 16 bits represent a vendorId or the start of a range
                                        // encoded set.
                                        val firstVendorId = IntEncoder.decode(bitsOf(binarySubstr, offset, offset + 16), 16).toInt()
                                        offset += 16
                                        if (!isRangeEncoded) {
                                            purposeRestrictionVector.add(firstVendorId, restriction)
                                        } else {
                                            // the next 16 bits represent the end vendorId to
                                            // complete the range.
                                            val secondVendorId =
                                                IntEncoder.decode(bitsOf(binarySubstr, offset, offset + 16), 16).toInt()
                                            offset += 16

                                            // A reversed range is rejected; otherwise the loop
                                            // below would add no vendors at all and hide the bad
                                            // data.
                                            if (secondVendorId < firstVendorId) {
                                                throw DecodingError("Invalid RangeEntry: endVendorId $secondVendorId is less than $firstVendorId")
                                            }

                                            // The range is inclusive: ids 10 to 12 add vendors 10,
                                            // 11 and 12 with the same restriction.
                                            for (id in firstVendorId..secondVendorId) {
                                                purposeRestrictionVector.add(id, restriction)
                                            }
                                        }
                                    }
                                }
                                // Recording the bits consumed lets the outer loop advance past
                                // this field; one restriction with a single vendor record uses 12
                                // + 8 + 12 + 17 = 49 bits.
                                purposeRestrictionVector.bitLength = offset
                                model.publisherRestrictions = purposeRestrictionVector
                            }
                            else -> {
                                throw DecodingError("Unable to set decoded version of the key: $key")
                            }
                        }
                    }
                    // Fixed widths advance by their length. Variable-length fields advance by the
                    // bitLength of the value just stored under this key in the model, which is why
                    // that value has to be assigned before this step. A key whose value is neither
                    // kind stops decoding.
                    bitOffset +=
                        length ?: when (val type = model.getPropType(key)) {
                            is TCModelPropType.Vector -> type.value.bitLength
                            is TCModelPropType.PurposeRestrictionVector -> type.value.bitLength
                            else -> throw DecodingError("Unable to increase bitLength for key: $key")
                        }
                }
                // This is the same model object on every pass, so the result is always the
                // instance the caller passed in.
                tmpCMPModel = model
            }
            return tmpCMPModel ?: throw DecodingError("Unable to decode given TCModel")
        }
    }
}
