/*
 * Keeps one LiveData per quick-settings tile, covering airplane mode, mobile data, Wi-Fi,
 * Bluetooth, rotation, silent ringer, brightness, ring volume, flashlight, location and power
 * saving. Each value is read from system services or Settings. The init block fills almost all of
 * them once. After that, the click listeners change a setting or open a settings screen, then call
 * the matching update method, which reads the source again and sets the new value. Updates use
 * setValue, so callers must be on the main thread. Bluetooth and flashlight are read in
 * viewModelScope coroutines after a short delay.
 */
package app.lanrelia

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.location.LocationManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.await
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog.ToastHelper
import kotlin.math.ceil
import kotlin.math.ln
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LanreLiaViewModel(application: Application) : AndroidViewModel(application) {
    private val _airplaneModeState = MutableLiveData<Boolean>()
    val airplaneModeLiveData: LiveData<Boolean> get() = _airplaneModeState

    private val _mobileDataState = MutableLiveData<Boolean>()
    val mobileDataLiveData: LiveData<Boolean> get() = _mobileDataState

    private val _wifiState = MutableLiveData<Boolean>()
    val wifiLiveData: LiveData<Boolean> get() = _wifiState

    private val _bluetoothState = MutableLiveData<Boolean>()
    val bluetoothLiveData: LiveData<Boolean> get() = _bluetoothState

    private val _rotationState = MutableLiveData<Boolean>()
    val rotationLiveData: LiveData<Boolean> get() = _rotationState

    private val _ringerSilentState = MutableLiveData<Boolean>()
    val ringerSilentLiveData: LiveData<Boolean> get() = _ringerSilentState

    private val _brightnessState = MutableLiveData<Int>()
    val brightnessLiveData: LiveData<Int> get() = _brightnessState

    /**
     * Not private: VolumeSeekBarListener sets the dragged value here directly instead of reading
     * it back from AudioManager.
     */
    val _volumeState = MutableLiveData<Int>()
    val volumeLiveData: LiveData<Int> get() = _volumeState

    private val _flashlightState = MutableLiveData<Boolean>()
    val flashlightLiveData: LiveData<Boolean> get() = _flashlightState

    private val _locationState = MutableLiveData<Boolean>()
    val locationLiveData: LiveData<Boolean> get() = _locationState

    private val _powerSaveState = MutableLiveData<Boolean>()
    val powerSaveLiveData: LiveData<Boolean> get() = _powerSaveState


    init {
        val context: Context = application

        updateConnectivityStatus(context)

        updateRotationStatus(context)
        updateRingerStatus(context)

        // Brightness is only read here. No update method refreshes it later.
        var currentValue: Int
        try {
            // A raw SCREEN_BRIGHTNESS of 255 on the default curve gives 19.811 × ln 255 − 9.411 ≈
            // 100.37, which ceil turns into 101.
            currentValue = Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
            // Convert the raw brightness value using a manufacturer-specific curve
            currentValue = when (Build.MANUFACTURER) {
                "HUAWEI" -> ceil(50 * ln(currentValue.toFloat() + 39) - 183.4).toInt()
                "Xiaomi" -> ceil(40 * ln(22 + currentValue / 4095.0f * 250) - 124.3).toInt()
                else -> ceil(19.811 * ln(currentValue.toFloat()) - 9.411).toInt()
            }
            // Small raw values go below zero on the default curve. A raw value of 1 gives
            // ceil(−9.411) = −9, which is clamped to 0.
            if (currentValue < 0) currentValue = 0
        } catch (e: Exception) {
            // Any failure, such as a missing setting, reports 100.
            currentValue = 100
        }
        _brightnessState.value = currentValue

        updateVolumeStatus(context)
        // Flashlight is not read here, because updateFlashlightStatus needs an activity as
        // lifecycle owner.
        updatePowerSaveStatus(context)
        updateLocationStatus(context)
    }

    fun updatePowerSaveStatus(context: Context) {
        val powerSaveMode = (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isPowerSaveMode
        _powerSaveState.value = powerSaveMode
    }

    fun updateLocationStatus(context: Context) {
        val locationEnabled = try {
            val service = (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

            // From P on, the compat check is used. Earlier releases count location as on when
            // either the network or the GPS provider is enabled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                LocationManagerCompat.isLocationEnabled(service)
            } else {
                service.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || service.isProviderEnabled(LocationManager.GPS_PROVIDER)
            }
        } catch (e: Exception) {
            // A failure shows a toast and reports location as off.
            ToastHelper.showToast("Error get location status")
            false
        }
        _locationState.value = locationEnabled
    }

    fun updateRotationStatus(context: Context) {
        val rotationSettingsValue = Settings.System.getInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0)
        // True when ACCELEROMETER_ROTATION is 0, meaning auto-rotate is off. A missing setting
        // defaults to 0 and so also gives true.
        _rotationState.value = rotationSettingsValue == 0
    }

    fun updateRingerStatus(context: Context) {
        val isSilent = (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).ringerMode == AudioManager.RINGER_MODE_SILENT
        _ringerSilentState.value = isSilent

        // The ring volume is read again in the same call, so both values follow a ringer mode
        // change together.
        updateVolumeStatus(context)
    }

    fun updateVolumeStatus(context: Context) {
        // The value is the ring stream index, from 0 up to the stream's maximum.
        val currentVolume = (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).getStreamVolume(AudioManager.STREAM_RING)
        _volumeState.value = currentVolume
    }

    fun updateConnectivityStatus(context: Context) {
        // A missing airplane setting defaults to 0, which reads as off.
        _airplaneModeState.value = Settings.System.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
        _wifiState.value = (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).wifiState == WifiManager.WIFI_STATE_ENABLED

        // Under airplane mode, mobile data is reported off without asking ConnectivityManager.
        val mobileDataEnabled = if (Settings.System.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
            false
        } else {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            try {
                // getMobileDataEnabled is a hidden API, so it is called via reflection
                val getMobileDataEnabledMethod = Class.forName(connectivityManager!!.javaClass.name).getDeclaredMethod("getMobileDataEnabled")
                getMobileDataEnabledMethod.isAccessible = true
                getMobileDataEnabledMethod.invoke(connectivityManager) as Boolean
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
        _mobileDataState.value = mobileDataEnabled

        // Every call starts a new coroutine and never cancels earlier ones. After 500 ms it reads
        // the default adapter, and a device with no adapter reports false.
        viewModelScope.launch {
            delay(500)
            _bluetoothState.value = BluetoothAdapter.getDefaultAdapter()?.isEnabled ?: false
        }
    }

    /**
     * The context must be an AppCompatActivity, since it is cast to one as the lifecycle owner for
     * binding the back camera. The torch state is read once, 100 ms after the call, and a null
     * state reports off.
     */
    fun updateFlashlightStatus(context: Context) {
        viewModelScope.launch {
            delay(100)
            val cameraProvider = ProcessCameraProvider.getInstance(context).await()
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            val camera = cameraProvider.bindToLifecycle(context as AppCompatActivity, cameraSelector)

            val isEnabled = camera.cameraInfo.torchState.value == TorchState.ON
            _flashlightState.value = isEnabled
        }
    }
}
