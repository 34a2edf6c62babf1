/*
 * Stand-in for the navigation device, a host that cannot run here. Through Robolectric's Bluetooth
 * shadows it is bonded to the phone and answers an RFCOMM connection to its PNDInfo service with
 * its capabilities as a TLV stream (type, length, value; 0xFF ends it), computed from its fields.
 * For the services where the phone listens, it connects as the client ({@link #connect}). Tests run
 * with (robolectric.properties names them) {@link ShadowAdapter}, which keeps the phone's RFCOMM server sockets by UUID, and
 * {@link ShadowDevice}, through which a bonded stand-in answers the PNDInfo service.
 * On the notification channel it announces the endpoints it supports and records every framed
 * message the phone sends it (varint endpoint, varint size, protobuf body).
 * In pairing mode it accepts the phone's next bond request, as when the user confirms on both ends.
 */
package com.obsatro.standin;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.ParcelUuid;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;

import static org.robolectric.Shadows.shadowOf;

public class NavigationDeviceStandIn {
    public static final UUID PNDINFO_UUID = UUID.fromString("EF09F7BC-60C8-11E6-8B77-86F30CA893D3");
    public static final UUID NOTIFICATION_UUID = UUID.fromString("B0861680-057C-11E6-A837-0800200C9A66");
    private static final int CAPABILITIES_ENDPOINT = 1;
    private static final int END_MARKER = 0xFF;
    public static final UUID DATA_SHARING_UUID = UUID.fromString("00001115-0000-1000-8000-00805F9B34FB");

    public final String name;
    public final String macAddress;
    public final String muid;
    public final boolean dataSharing;
    public final boolean notifications;
    public final boolean voice;
    /** The messages the phone sent on the notification channel, in order. */
    public final List<Frame> received = new CopyOnWriteArrayList<>();
    /** False for a device that offers no PNDInfo service: a connection to it is refused. */
    public boolean answersPndInfo = true;
    private BluetoothSocket dataLink;
    private boolean pairingMode;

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
        shadowOf(device).setCreatedBond(true);
        shadowOf(device).setUuids(answersPndInfo ? new ParcelUuid[]{new ParcelUuid(PNDINFO_UUID)} : new ParcelUuid[0]);
        Set<BluetoothDevice> bonded = new HashSet<>(BluetoothAdapter.getDefaultAdapter().getBondedDevices());
        bonded.add(device);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(bonded);
        adapter().devices.put(macAddress, this);
    }

    /** Waits, not yet bonded, for the phone's bond request and accepts it. */
    public void enterPairingMode() {
        pairingMode = true;
        adapter().devices.put(macAddress, this);
    }

    private static ShadowAdapter adapter() {
        return (ShadowAdapter) Shadow.extract(BluetoothAdapter.getDefaultAdapter());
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
        Map<UUID, BluetoothServerSocket> servers = adapter().servers;
        long end = System.currentTimeMillis() + 10_000;
        while (!servers.containsKey(service)) {
            if (System.currentTimeMillis() > end) {
                throw new IllegalStateException("The phone does not listen for " + service);
            }
            Thread.sleep(20);
        }
        return shadowOf(servers.get(service)).deviceConnected(device());
    }

    /**
     * Connects to the phone's notification server, announces the endpoints it supports and records
     * what the phone sends until the connection ends.
     */
    public BluetoothSocket connectNotifications(int... endpoints) throws InterruptedException, IOException {
        BluetoothSocket socket = connect(NOTIFICATION_UUID);
        InputStream fromPhone = shadowOf(socket).getOutputStreamSink();
        Thread reader = new Thread(() -> {
            try {
                while (true) {
                    int endpoint = CodedInputStream.readRawVarint32(read(fromPhone), fromPhone);
                    byte[] body = new byte[CodedInputStream.readRawVarint32(read(fromPhone), fromPhone)];
                    for (int i = 0; i < body.length; i++) {
                        body[i] = (byte) read(fromPhone);
                    }
                    received.add(new Frame(endpoint, body));
                }
            } catch (IOException | InterruptedException ended) {
                // the phone closed the connection
            }
        }, "stand-in notifications");
        reader.setDaemon(true);
        reader.start();
        send(shadowOf(socket).getInputStreamFeeder(), CAPABILITIES_ENDPOINT, capabilities(endpoints));
        return socket;
    }

    /**
     * The next byte from the phone. A pipe whose last writer thread ended reports a broken pipe
     * while it is empty; the next writer mends it, so that is waited out.
     */
    private static int read(InputStream in) throws IOException, InterruptedException {
        while (true) {
            try {
                int b = in.read();
                if (b == -1) {
                    throw new IOException("closed");
                }
                return b;
            } catch (IOException e) {
                if (!"Pipe broken".equals(e.getMessage()) && !"Write end dead".equals(e.getMessage())) {
                    throw e;
                }
                Thread.sleep(20);
            }
        }
    }

    /** CapabilityContainer { endpoint_capability = 1 { repeated supported_endpoint = 1 { endpoint_number = 1 } } } */
    private static byte[] capabilities(int... endpoints) throws IOException {
        ByteArrayOutputStream capability = new ByteArrayOutputStream();
        for (int endpoint : endpoints) {
            ByteArrayOutputStream supported = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(supported);
            out.writeEnum(1, endpoint);
            out.flush();
            field(capability, supported.toByteArray());
        }
        ByteArrayOutputStream container = new ByteArrayOutputStream();
        field(container, capability.toByteArray());
        return container.toByteArray();
    }

    /** Writes a length-delimited field number 1. */
    private static void field(ByteArrayOutputStream to, byte[] value) throws IOException {
        CodedOutputStream out = CodedOutputStream.newInstance(to);
        out.writeByteArray(1, value);
        out.flush();
    }

    private static void send(OutputStream to, int endpoint, byte[] body) throws IOException {
        CodedOutputStream out = CodedOutputStream.newInstance(to);
        out.writeUInt32NoTag(endpoint);
        out.writeUInt32NoTag(body.length);
        out.writeRawBytes(body);
        out.flush();
    }

    /** One message from the phone: its endpoint and protobuf body. */
    public static class Frame {
        public final int endpoint;
        public final byte[] body;

        Frame(int endpoint, byte[] body) {
            this.endpoint = endpoint;
            this.body = body;
        }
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
        final Map<UUID, BluetoothServerSocket> servers = new ConcurrentHashMap<>();
        final Map<String, NavigationDeviceStandIn> devices = new ConcurrentHashMap<>();

        @Implementation
        @Override
        protected BluetoothServerSocket listenUsingRfcommWithServiceRecord(String name, UUID uuid) throws IOException {
            BluetoothServerSocket socket = super.listenUsingRfcommWithServiceRecord(name, uuid);
            servers.put(uuid, socket);
            return socket;
        }
    }

    /**
     * A remote device: a bonded stand-in answers each connection to its PNDInfo service, or refuses it;
     * one in pairing mode bonds when asked and the phone hears of it.
     */
    @Implements(BluetoothDevice.class)
    public static class ShadowDevice extends ShadowBluetoothDevice {
        @RealObject
        private BluetoothDevice realDevice;

        @Implementation
        @Override
        protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) throws IOException {
            NavigationDeviceStandIn standIn = adapter().devices.get(realDevice.getAddress());
            if (standIn == null || !PNDINFO_UUID.equals(uuid)) {
                return super.createRfcommSocketToServiceRecord(uuid);
            }
            BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
            if (standIn.answersPndInfo) {
                shadowOf(socket).getInputStreamFeeder().write(standIn.pndInfo());
            } else {
                socket.close();
            }
            return socket;
        }

        @Implementation
        @Override
        protected boolean createBond() {
            NavigationDeviceStandIn standIn = adapter().devices.get(realDevice.getAddress());
            if (standIn == null || !standIn.pairingMode) {
                return super.createBond();
            }
            try {
                standIn.bond();
            } catch (IOException e) {
                return false;
            }
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                    .putExtra(BluetoothDevice.EXTRA_DEVICE, realDevice)
                    .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED));
            return true;
        }
    }
}
