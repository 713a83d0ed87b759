package net.draridor.apps.rappiso.smartarchivo;

// Rebuild (Android Studio menu Build > Rebuild) to generate missing entries!
public class DataBindingTriggerClass {

}
