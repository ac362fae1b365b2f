/*
 * Compiles the demo activity with the system Java compiler, relying on the processor being found
 * on the test's own class path, then checks the generated binder source for the bind, click and
 * unbind lines.
 */
package com.garnovik.dy_compiler;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.tools.ToolProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DYViewBinderProcessorTest {

    /** javac, with this module on its class path, writes a binder for the example that compiles. */
    @Test
    public void javacWritesTheExamplesBinder() throws Exception {
        Path out = Files.createDirectories(Paths.get("target/example-test"));
        // The null streams leave javac's output on the console, and without -s the generated
        // sources also land under the -d directory, where the binder is read from.
        int result = ToolProvider.getSystemJavaCompiler().run(null, null, null,
                "-cp", System.getProperty("java.class.path"), "-d", out.toString(),
                "example/demo/MainActivity.java");
        assertEquals(0, result);

        String binder = new String(Files.readAllBytes(out.resolve("demo/MainActivity$$ViewBinder.java")), "UTF-8");
        // Resource ids are written in decimal: 0x7f010001 becomes 2130771969 and 0x7f010002
        // becomes 2130771970.
        assertTrue(binder.contains("host.mTitle = (TextView)(finder.findView(source, 2130771969));"));
        assertTrue(binder.contains("finder.findView(source, 2130771970).setOnClickListener(new View.OnClickListener() "
                + "{@Override public void onClick(View view) {  ((MainActivity)host).onButtonClick(); }});"));
        assertTrue(binder.contains("finder.findView(source, 2130771971).setOnClickListener(new View.OnClickListener() "
                + "{@Override public void onClick(View view) {  ((MainActivity)host).onShareClick(); }});"));
        assertTrue(binder.contains("host.mTitle = null;"));
    }
}
