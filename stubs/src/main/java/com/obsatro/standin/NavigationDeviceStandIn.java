/*
 * Stand-in for the navigation device, a host that cannot run here. Through Robolectric's Bluetooth
 * shadows it is bonded to the phone and answers an RFCOMM connection to its PNDInfo service with
 * its capabilities as a TLV stream (type, length, value; 0xFF ends it), computed from its fields.
 * For the services where the phone listens, it connects as the client ({@link #connect}); tests that
 * use them run with {@link ShadowAdapter}, which keeps the phone's RFCOMM server sockets by UUID.
 */
package com.obsatro.standin;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.os.ParcelUuid;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import static org.robolectric.Shadows.shadowOf;

public class NavigationDeviceStandIn {
    public static final UUID PNDINFO_UUID = UUID.fromString("EF09F7BC-60C8-11E6-8B77-86F30CA893D3");
    private static final int END_MARKER = 0xFF;
    public static final UUID DATA_SHARING_UUID = UUID.fromString("00001115-0000-1000-8000-00805F9B34FB");

    public final String name;
    public final String macAddress;
    public final String muid;
    public final boolean dataSharing;
    public final boolean notifications;
    public final boolean voice;
    /** False for a device that offers no PNDInfo service: a connection to it is refused. */
    public boolean answersPndInfo = true;
    private BluetoothSocket dataLink;

    public NavigationDeviceStandIn(String name, String macAddress, String muid,
                                   boolean dataSharing, boolean notifications, boolean voice) {
        this.name = name;
        this.macAddress = macAddress;
        this.muid = muid;
        this.dataSharing = dataSharing;
        this.notifications = notifications;
        this.voice = voice;
    }

    public BluetoothDevice device() {
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress);
    }

    /** Bonds the device to the phone and offers its services. */
    public void bond() throws IOException {
        BluetoothDevice device = device();
        shadowOf(device).setName(name);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(device).setUuids(answersPndInfo ? new ParcelUuid[]{new ParcelUuid(PNDINFO_UUID)} : new ParcelUuid[0]);
        Set<BluetoothDevice> bonded = new HashSet<>(BluetoothAdapter.getDefaultAdapter().getBondedDevices());
        bonded.add(device);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(bonded);
        listenForPndInfo();
    }

    /** Answers the phone's next connection to the PNDInfo service, or refuses it. */
    private void listenForPndInfo() throws IOException {
        BluetoothSocket socket = device().createRfcommSocketToServiceRecord(PNDINFO_UUID);
        if (answersPndInfo) {
            shadowOf(socket).getInputStreamFeeder().write(pndInfo());
        } else {
            socket.close();
        }
    }

    /** Its capabilities as the PNDInfo TLV stream. */
    public byte[] pndInfo() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        tlv(out, 0, new byte[]{(byte) (dataSharing ? 1 : 0)});
        tlv(out, 1, new byte[]{(byte) (notifications ? 1 : 0)});
        tlv(out, 2, new byte[]{(byte) (voice ? 1 : 0)});
        tlv(out, 3, muid.getBytes(StandardCharsets.UTF_8));
        tlv(out, 4, name.getBytes(StandardCharsets.UTF_8));
        out.write(END_MARKER);
        return out.toByteArray();
    }

    private static void tlv(ByteArrayOutputStream out, int type, byte[] value) {
        out.write(type);
        out.write(value.length);
        out.write(value, 0, value.length);
    }

    /**
     * Connects to the phone's RFCOMM server for the service, waiting up to ten seconds for the phone
     * to listen. The returned socket is the phone's end: the device writes to its input stream
     * feeder and reads its output stream sink.
     */
    public BluetoothSocket connect(UUID service) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!ShadowAdapter.servers.containsKey(service)) {
            if (System.currentTimeMillis() > end) {
                throw new IllegalStateException("The phone does not listen for " + service);
            }
            Thread.sleep(20);
        }
        return shadowOf(ShadowAdapter.servers.get(service)).deviceConnected(device());
    }

    /**
     * Connects to the phone's data-sharing (AppLink) RFCOMM service and stays connected until
     * {@link #dropDataLink}.
     */
    public void connectDataLink() throws InterruptedException {
        dataLink = connect(DATA_SHARING_UUID);
    }

    /** Drops the data link: the phone's end of it reads the end of its stream. */
    public void dropDataLink() throws IOException {
        shadowOf(dataLink).getInputStreamFeeder().close();
    }

    /** The phone's Bluetooth adapter, keeping the RFCOMM server sockets it opens. */
    @Implements(BluetoothAdapter.class)
    public static class ShadowAdapter extends ShadowBluetoothAdapter {
        static final Map<UUID, BluetoothServerSocket> servers = new ConcurrentHashMap<>();

        @Implementation
        @Override
        protected BluetoothServerSocket listenUsingRfcommWithServiceRecord(String name, UUID uuid) throws IOException {
            BluetoothServerSocket socket = super.listenUsingRfcommWithServiceRecord(name, uuid);
            servers.put(uuid, socket);
            return socket;
        }

        @Resetter
        public static void reset() {
            servers.clear();
            ShadowBluetoothAdapter.reset();
        }
    }
}
