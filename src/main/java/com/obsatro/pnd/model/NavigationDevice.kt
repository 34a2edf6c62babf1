/*
 * Models a navigation device as a Room entity with an in-memory list of features, which Room
 * ignores. The feature queries, formatting and hashing all read that list. Builder checks the
 * three mandatory fields and adds one feature for each support flag. The companion builds fixed
 * devices for the without-Bluetooth and NAV4 cases. Equality compares hash codes, so two devices
 * are equal when their fields other than infoRead, and their features, hash alike.
 */
package com.obsatro.pnd.model

import android.content.Context
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.obsatro.pnd.R

@Entity
class NavigationDevice @JvmOverloads constructor(
	@PrimaryKey
	var macAddress: String,
	val muid: String,
	var name: String,
	val type: Type,
	var paired: Boolean,
	/** following property describes if the device is selected or not */
	var selected: Boolean = false,
	var infoRead: Boolean = false

) {
	/**
	 * Not stored by Room, so a device read from storage starts with no features until some are
	 * added.
	 */
	@Ignore
	val features = mutableListOf<PndFeature>()
		/**
		 * PND_INFO does not count here: a device whose only connected feature is PND_INFO reports
		 * false.
		 */
		val connected get() = features.any { it.connected && it.type != PndFeatureType.PND_INFO }
		fun isConnected(type: PndFeatureType)= features.any { it.connected && it.type == type }
		fun notificationsSupported() = features.any { it.type == PndFeatureType.NOTIFICATIONS }
		fun voiceSupported() = features.any { it.type == PndFeatureType.VOICE }
		fun dataSharingSupported() = features.any { it.type == PndFeatureType.DATA_SHARING }
		fun isValid() = this.type != Type.UNKNOWN
		fun isPairable() = this.type == Type.NORMAL || this.type == Type.NAV4
		/**
		 * A feature type the device lacks gives false, and so does one that is still connecting.
		 */
		fun isDisconnected(type: PndFeatureType) = features.any { it.type == type && !it.connected && !it.connecting}

	/**
	 * Equality method based on hashCode.
	 * @param other to be compared with
	 * @return result of comparison
	 */
	override fun equals(other: Any?): Boolean = other?.hashCode() == this.hashCode()

	/**
	 * HashCode combining the device properties and the hash codes of its features.
	 * @return merged properties of class to just compare data
	 */
	override fun hashCode(): Int {
		// Starts at 7 and folds in each field by multiplying by 31. After the name, for example,
		// the result is 217 + name.hashCode(). infoRead is left out.
		var result = 7
		result = 31 * result + name.hashCode()
		result = 31 * result + muid.hashCode()
		result = 31 * result + macAddress.hashCode()
		result = 31 * result + type.hashCode()
		result = 31 * result + paired.hashCode()
		result = 31 * result + selected.hashCode()

		// Summing makes the feature part ignore list order, so the same features in another order
		// give the same hash.
		result = 31 * result + features.sumBy { it.hashCode() }
		return result
	}

	override fun toString(): String {
		val sb = StringBuilder()
		sb.append(name)
			.append(", paired=").append(paired)
			.append(", supportedFeatures = ").append(formatFeatures())
		return sb.toString()
	}

	/**
	 * Returns the error of each feature that has one, in list order, or an empty list when none
	 * do.
	 */
	fun errors(): List<String> = features.mapNotNull { it.error }

	/**
	 * Use this class to create new NavigationDevice.
	 */
	class Builder {
		var name: String? = null
		var muid: String? = null
		var macAddress: String? = null
		var supportsNotifications = false
		var supportsVoice = false
		var supportsPndInfo = false
		var supportsDataSharing = false
		var selected = false
		var type: Type? = null
		var paired = false
		var infoRead = false

		/**
		 * Returns null if name, macAddress or muid is unset; a missing type becomes UNKNOWN.
		 * Features are added in a fixed order: notifications, data sharing, voice, PND info.
		 */
		fun build(): NavigationDevice? =
			//check for mandatory fields
			if (name == null || macAddress == null || muid == null) {
				null
			} else NavigationDevice(macAddress!!,
									muid!!,
									name!!,
									type ?: Type.UNKNOWN,
									paired,
									selected,
									infoRead).also {
				if (supportsNotifications){
					// Each feature's id is the address and the feature type, as storage builds it,
					// for example "AA:BB-NOTIFICATIONS".
					it.features.add(PndFeature("$macAddress-${PndFeatureType.NOTIFICATIONS}",
											   macAddress!!,
											   PndFeatureType.NOTIFICATIONS))
				}

				if (supportsDataSharing){
					it.features.add(PndFeature("$macAddress-${PndFeatureType.DATA_SHARING}",
											   macAddress!!,
											   PndFeatureType.DATA_SHARING))
				}

				if (supportsVoice){
					it.features.add(PndFeature("$macAddress-${PndFeatureType.VOICE}",
											   macAddress!!,
											   PndFeatureType.VOICE))
				}

				if (supportsPndInfo){
					it.features.add(PndFeature("$macAddress-${PndFeatureType.PND_INFO}",
											   macAddress!!,
											   PndFeatureType.PND_INFO))
				}
			}}

	/**
	 * Voice is written first with no separator, so the text of a device without voice starts with
	 * two spaces. pndInfo is shown for any valid type, even one without a PND_INFO feature.
	 * Example: a NAV4 device with voice connected and data sharing not connected gives "voice=ON
	 * data=OFF  pndInfo=OFF".
	 */
	fun formatFeatures(): String {
		val sb = StringBuilder()
		if (voiceSupported()) {
			sb.append("voice").apply {
				if (isConnected(PndFeatureType.VOICE)) {
					append("=ON")
				} else {
					append("=OFF")
				}
			}
		}
		if (dataSharingSupported()) {
			sb.append("  ").append("data").apply {
				if (isConnected(PndFeatureType.DATA_SHARING)) {
					append("=ON")
				} else {
					append("=OFF")
				}
			}
		}
		if (notificationsSupported()) {
			sb.append("  ").append("notifications").apply {
				if (isConnected(PndFeatureType.NOTIFICATIONS)) {
					append("=ON")
				} else {
					append("=OFF")
				}
			}
		}
		if (isValid()){
			sb.append("  ").append("pndInfo").apply {
				if (isConnected(PndFeatureType.PND_INFO)) {
					append("=ON")
				} else {
					append("=OFF")
				}
			}
		}
		return sb.toString()
	}

	/**
	 * Which notification group is forwarded to which device.
	 */
	@Entity(primaryKeys = ["deviceId", "appId"])
	class NotificationGroupMapping(val deviceId: String, val appId: String)

	/**
	 * Defines some types of device known by application.
	 */
	enum class Type {
		/**
		 * Only NORMAL and NAV4 pass isPairable, and only UNKNOWN fails isValid.
		 */
		NORMAL,
		NAV4,
		WITHOUT_BT,
		UNKNOWN
	}

	companion object {
		const val FAKE_MAC_ADDRESS = "dummy:mac:address"
		/**
		 * Equals the literal address that Nav4SetupManager filters the stored devices on.
		 */
		const val FAKE_MAC_ADDRESS_NAV4 = "dummy:mac:address:NAV4"

		/**
		 * Type UNKNOWN, so isValid() is false and formatFeatures() leaves out pndInfo.
		 */
		fun empty() =
			NavigationDevice(
				name = "",
				muid = "",
				macAddress = "",
				type = Type.UNKNOWN,
				paired = false)

		fun withoutBT(context: Context) =
			NavigationDevice(
				name = context.getString(R.string.tt_mobile_menu_yourdevice),
				muid = "muid-spoofed",
				macAddress = FAKE_MAC_ADDRESS,
				type = Type.WITHOUT_BT,
				paired = true)

		/**
		 * Created selected and under the fixed NAV4 address, the entry that Nav4SetupManager waits
		 * for.
		 */
		fun nav4(context: Context) =
			NavigationDevice(
				name = context.getString(R.string.tt_device_status_default_title),
				muid = "muid-spoofed",
				paired = true,
				macAddress = FAKE_MAC_ADDRESS_NAV4,
				type = Type.NAV4,
				selected = true,
				infoRead = true)

		/**
		 * Uses a given address and name and is created not selected, unlike the overload above.
		 */
		fun nav4(macAddress: String, name: String) =
			NavigationDevice(
				name = name,
				muid = "muid-spoofed",
				paired = true,
				macAddress = macAddress,
				type = Type.NAV4,
				selected = false,
				infoRead = true)
	}
}
