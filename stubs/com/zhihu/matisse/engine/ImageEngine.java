// Stands in for the Matisse image picker's ImageEngine: what Matisse draws its own grid with; the system picker draws its own.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
