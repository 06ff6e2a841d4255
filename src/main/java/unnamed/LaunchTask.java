package unnamed;

/** Notes that the app has been launched, so its first launch is over. */
public final class LaunchTask implements StartupTaskRunner.Task {
    @Override
    public void run() {
        new KvStore(KvStore.systemSettingName).putBoolean(KvStore.firstLaunchKey, false);
    }
}
