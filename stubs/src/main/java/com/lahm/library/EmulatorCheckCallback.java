// Stand-in for EasyProtector (com.lahm.library): told what made the device look like an emulator.
package com.lahm.library;

public interface EmulatorCheckCallback {
    void findEmulator(String emulatorInfo);
}
