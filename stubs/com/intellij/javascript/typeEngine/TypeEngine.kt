/* Stand-in for the host's type engine functions over types of the TypeScript service. */
package com.intellij.javascript.typeEngine

import com.intellij.javascript.types.TSSignature
import com.intellij.javascript.types.TSSymbol
import com.intellij.javascript.types.TSType

fun getAllCallSignatures(type: TSType): List<TSSignature> = type.callSignatures

fun getAllConstructSignatures(type: TSType): List<TSSignature> = type.constructSignatures

fun getProperties(type: TSType): List<TSSymbol> = type.properties
