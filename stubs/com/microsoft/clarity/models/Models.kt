// Stand-in for the Microsoft Clarity SDK, which no registry serves: only the members that the app
// calls. It records no sessions.
package com.microsoft.clarity.models

enum class LogLevel { Verbose, Debug, Info, Warning, Error, None }

enum class ApplicationFramework { Native, Cordova, Ionic, ReactNative, Flutter }
