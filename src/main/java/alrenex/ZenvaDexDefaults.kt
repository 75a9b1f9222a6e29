package alrenex

typealias ZenvaDexDefaults = ZenvaDexHelper
