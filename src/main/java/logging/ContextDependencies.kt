package logging

typealias ContextDependencies = crash.ContextCrashRecorder
