/*
 * Reads and writes AllocatedTests, whose only field is allocateSyntheticTests. That field goes
 * through a stack of b_2 wrappers around TestCellAdapter, and fromJson and write build the
 * identical stack so both directions agree.
 */
package app.graphql.adapters

import app.graphql.AllocatedTests
import app.graphql.TestCell
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object AllocateSyntheticTestsAdapter : a_2<AllocatedTests> {
  private val RESPONSE_NAMES: List<String> = listOf("allocateSyntheticTests")

  override fun fromJson(
    reader: f_2,
    customScalarAdapters: m_2
  ): AllocatedTests {
    var tests: List<TestCell>? = null
    // Runs while selectName reports position 0. If the name never appears, tests stays null and
    // AllocatedTests is built with null instead of failing.
    while(reader.selectName(RESPONSE_NAMES) == 0) {
      tests = b_2.b(b_2.a(b_2.d(TestCellAdapter, false, 1, null))).fromJson(reader,
          customScalarAdapters)
    }
    return AllocatedTests(
      allocateSyntheticTests = tests
    )
  }

  fun write(
    writer: g_2,
    customScalarAdapters: m_2,
    `data`: AllocatedTests
  ) {
    writer.name("allocateSyntheticTests")
    b_2.b(b_2.a(b_2.d(TestCellAdapter, false, 1, null))).toJson(writer, customScalarAdapters,
        `data`.allocateSyntheticTests)
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    value: AllocatedTests
  ) {
    write(writer, customScalarAdapters, value)
  }
}
