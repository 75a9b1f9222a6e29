package com.netflix.games.performance.crashreporting

interface CrashReportingApi
