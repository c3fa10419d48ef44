/**
 * One graphics mode for every test, so that all run in one Robolectric sandbox and share the stub
 * backend that AppTestSupport starts; native graphics also lets AppHostTest take screenshots.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package com.draromex.education;

import org.robolectric.annotation.GraphicsMode;
