/*
 * Bundles seventeen feature states into one snapshot of read-only properties, so a full device
 * configuration can be passed, copied or compared as a single value.
 */
package com.wl.earbuds_one.data.model.entity

/**
 * Data class equality compares all seventeen fields, so any one changed state makes two snapshots
 * unequal.
 */
data class ConfigState(
    val twsState: TwsState,
    val batteryState: BatteryState,
    val volumeRestrictState: VolumeRestrictState,
    val wearTimeoutState: WearTimeoutState,
    val standbyState: StandbyState,
    val voiceState: VoiceState,
    val spaceEffectState: SpaceEffectState,
    val versionState: VersionState,
    val eqState: EqualizerState,
    val leftFindState: FindState,
    val ancState: AncState,
    val windNoiseState: WindNoiseState,
    val dualDeviceState: DualDevicesState,
    val movieSoundState: MovieSoundState,
    val modeState: ModeState,
    val gameMode: GameMode,
    val ldacState: LDACState
)
