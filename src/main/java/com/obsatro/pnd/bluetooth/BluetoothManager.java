/*
 * Contract for the phone's Bluetooth access. Direct queries and commands return booleans or sets
 * at once, while pairing, bond removal and state changes come as Rx types. The observables emit
 * Event values, each an EventType with the device it concerns. The listener interfaces split
 * callbacks by bond, connection and adapter state, and BTStateListener joins all three.
 */
package com.obsatro.pnd.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.Objects;
import java.util.Set;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * The phone's Bluetooth radio: its state, bonds and the events the app follows.
 */
public interface BluetoothManager {

    BluetoothAdapter getBluetoothAdapter();

    boolean isBluetoothSupported();

    boolean isBluetoothEnabled();

    boolean enableBluetooth(Activity callerActivity, int requestCode);

    void disableBluetooth();

    boolean isPairedWith(String macAddress);

    /**
     * removePairedDevice and pair report completion or failure through a Completable, which emits
     * no value.
     */
    Completable removePairedDevice(String macAddress);

    Completable pair(String macAddress);

    Observable<Event> events();

    Observable<Event> pairingEvents();

    Observable<Event> bluetoothState();

    boolean startDiscovery();

    boolean cancelDiscovery();

    boolean isBonded(BluetoothDevice device);

    boolean isBonded(String address);

    Set<BluetoothDevice> getBondedDevices();

    enum EventType { PAIRED, NOT_PAIRED, CONNECTED, DISCONNECTED, ON, OFF }

    /**
     * Immutable. device may be null, because equals and hashCode go through Objects, so two events
     * of the same type with null devices are equal.
     */
    final class Event {
        private final EventType type;
        private final BluetoothDevice device;

        public Event(EventType type, BluetoothDevice device) {
            this.type = type;
            this.device = device;
        }

        public EventType getType() {
            return type;
        }

        public BluetoothDevice getDevice() {
            return device;
        }

        @Override
        public boolean equals(Object other) {
            // type is compared by identity, which holds for enum constants. Devices are compared
            // with Objects.equals, so two null devices match.
            return other instanceof Event && type == ((Event) other).type && Objects.equals(device, ((Event) other).device);
        }

        @Override
        public int hashCode() {
            // Built from the same two fields as equals, so equal events hash alike and work as set
            // members or with distinctUntilChanged.
            return Objects.hash(type, device);
        }

        @Override
        public String toString() {
            return "Event(" + type + ", " + device + ")";
        }
    }

    interface StateListener {
        void onBluetoothOn();

        void onBluetoothOff();

        void onBluetoothTurningOn();

        void onBluetoothTurningOff();
    }

    interface ConnectionStateListener {
        void onConnected(BluetoothDevice device);

        void onConnecting(BluetoothDevice device);

        void onDisconnected(BluetoothDevice device);

        void onDisconnecting(BluetoothDevice device);
    }

    interface BondStateListener {
        void onBonded(BluetoothDevice device);

        void onBonding(BluetoothDevice device);

        void onNotBonded(BluetoothDevice device);

        void onACLConnected(BluetoothDevice device);

        void onACLDisconnected(BluetoothDevice device);
    }

    /**
     * All three listeners in one; the callbacks a listener does not need do nothing.
     */
    interface BTStateListener extends BondStateListener, ConnectionStateListener, StateListener {
        /**
         * Seven of the thirteen inherited callbacks get empty bodies here. An implementer must
         * still write onBonded, onNotBonded, onConnected, onDisconnected, onBluetoothOn and
         * onBluetoothOff.
         */
        @Override
        default void onBonding(BluetoothDevice device) {
        }

        @Override
        default void onACLConnected(BluetoothDevice device) {
        }

        @Override
        default void onACLDisconnected(BluetoothDevice device) {
        }

        @Override
        default void onConnecting(BluetoothDevice device) {
        }

        @Override
        default void onDisconnecting(BluetoothDevice device) {
        }

        @Override
        default void onBluetoothTurningOn() {
        }

        @Override
        default void onBluetoothTurningOff() {
        }
    }
}
