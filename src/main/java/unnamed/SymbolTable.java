package unnamed;

public class SymbolTable {
  public final ByteVector constantPool = new ByteVector();

  /**
   * Index 0 of a class-file constant pool is unused, so numbering starts at 1. The final value is
   * written as constant_pool_count.
   */
  public int symbolCount = 1;

  public Symbol[] symbolTable = new Symbol[256];

  /**
   * The table grows once symbolCount passes this value: 0.75 × 256 = 192 at first.
   */
  public int threshold = (int) (0.75d * symbolTable.length);

  /** The access flags of this class. */
  public int access;

  /** The constant pool index of the name of this class. */
  public int nameIndex;

  /** The major and minor version numbers of this class. */
  public int version;

  /** The constant pool index of the superclass extended by this class. */
  public int superClassIndex;

  /** The constant pool indices of the interfaces directly implemented by this class. */
  public int[] interfaces;

  /** The number of {@link #interfaces} elements. */
  public int interfaceCount;

  /** The first field of this class. */
  public FieldWriter firstField;

  /** The last field of this class. */
  public FieldWriter lastField;

  /** The first method of this class. */
  public MethodWriter firstMethod;

  /** The last method of this class. */
  public MethodWriter lastMethod;

  /**
   * Reusable lookup keys. Each add method fills one key, and the new Symbol is built from that key
   * after any nested add calls. Nested calls must therefore use a different key object.
   */
  public final Symbol integerKey = new Symbol();
  public final Symbol classKey = new Symbol();
  public final Symbol fieldKey = new Symbol();

  /**
   * Constructs a new {@link SymbolTable}.
   */
  public SymbolTable() {
    this(0);
  }

  /** The argument is ignored. */
  public SymbolTable(int ignored) {

  }

  /**
   * Returns the constant pool symbol having the given type / value pair, or {@literal null}.
   */
  public final Symbol findSymbol(final Symbol key) {
    // Buckets are chained through next; an entry matches only when both type and content are
    // equal.
    Symbol e = symbolTable[key.hashCode % symbolTable.length];
    while (e != null) {
      if (e.type == key.type && key.isEqual(e)) {
        return e;
      }
      e = e.next;
    }
    return null;
  }

  /**
   * Adds a class reference to the constant pool of the class being build. Does nothing if the constant pool already
   * contains a similar item.
   */
  public Symbol addClass(final String value) {
      classKey.set(7, value, null, null);
      Symbol result = findSymbol(classKey);
      if (result == null) {
        constantPool.putByteAndShort(7, addUtf8(value));
        result = new Symbol(symbolCount++, classKey);
        putSymbol(result);
      }
      return result;
  }

  public Symbol addConstant(final Object value) {
    if (value instanceof Integer) {
      int _value = (Integer) value;
      integerKey.setInteger(_value);
      Symbol result = findSymbol(integerKey);
      if (result == null) {
        constantPool.putByte(3);
        constantPool.putInt(_value);
        result = new Symbol(symbolCount++, integerKey);
        putSymbol(result);
      }
      return result;
    } else if (value instanceof String) {
      return addString((String) value);
    } else if (value instanceof ConstantWrapper) {
      ConstantWrapper cdesc = (ConstantWrapper) value;

      if(cdesc.tag == 10) {
        return addClass(cdesc.getStringValue());
      } else {
        return addClass(cdesc.getDescriptor());
      }
    }
    // Only Integer, String and ConstantWrapper are accepted; anything else, including null,
    // throws.
    throw new IllegalArgumentException("value " + value);
  }

  public Symbol addFieldRef(final String owner, final String name, final String desc) {
    // fieldKey stays intact while addClass and addNameAndType fill classKey and integerKey, so the
    // Symbol built below still describes this field.
    fieldKey.set(9, owner, name, desc);
    Symbol result = findSymbol(fieldKey);
    // Owner and name-and-type entries are added first, so their indices are lower and their bytes
    // come before this entry in the pool.
    if (result == null) {
      int ownerIndex = addClass(owner).index;
      int nameAndTypeIndex = addNameAndType(name, desc).index;
      constantPool.putByteAndShort(9, ownerIndex);
      constantPool.putShort(nameAndTypeIndex);
      result = new Symbol(symbolCount++, fieldKey);
      putSymbol(result);
    }
    return result;
  }

  public Symbol addMethodRef(final String owner, final String name,
      final String desc, boolean isInterface) {
    // Interface and class methods use different tags, so the same owner, name and descriptor can
    // appear once under each tag.
    int tag = isInterface ? 11 : 10;
    fieldKey.set(tag, owner, name, desc);
    Symbol result = findSymbol(fieldKey);
    if (result == null) {
      int ownerIndex = addClass(owner).index;
      int nameAndTypeIndex = addNameAndType(name, desc).index;
      constantPool.putByteAndShort(tag, ownerIndex);
      constantPool.putShort(nameAndTypeIndex);
      result = new Symbol(symbolCount++, fieldKey);
      putSymbol(result);
    }
    return result;
  }

  public Symbol addNameAndType(final String name, final String desc) {
    classKey.set(12, name, desc, null);
    Symbol result = findSymbol(classKey);
    if (result == null) {
      int nameIndex = addUtf8(name);
      int descIndex = addUtf8(desc);
      constantPool.putByteAndShort(12, nameIndex);
      constantPool.putShort(descIndex);
      result = new Symbol(symbolCount++, classKey);
      putSymbol(result);
    }
    return result;
  }

  /**
   * Adds a string reference to the constant pool of the class being build. Does nothing if the
   * constant pool already contains a similar item.
   */
  public final Symbol addString(final String value) {
    classKey.set(8, value, null, null);
    Symbol result = findSymbol(classKey);
    if (result == null) {
      constantPool.putByteAndShort(8, addUtf8(value));
      result = new Symbol(symbolCount++, classKey);
      putSymbol(result);
    }
    return result;
  }

  public int addUtf8(final String value) {
    // Shares integerKey with addConstant; tag 1 keeps UTF-8 entries apart from integer entries.
    integerKey.set(1, value, null, null);
    Symbol result = findSymbol(integerKey);
     if (result == null) {
      constantPool.putByte(1);
      constantPool.putUtf8(value);
      result = new Symbol(symbolCount++, integerKey);
      putSymbol(result);
    }
    return result.index;
  }

  public final void putSymbol(final Symbol symbol) {
    // Grows before inserting: 256 buckets become 513 and the threshold becomes 384. Chains are
    // rebuilt because bucket positions depend on the table length.
    if (symbolCount > threshold) {
      int oldCapacity = symbolTable.length;
      int newCapacity = oldCapacity * 2 + 1;
      Symbol[] newTable = new Symbol[newCapacity];
      for (int i = oldCapacity - 1; i >= 0; i--) {
        Symbol e = symbolTable[i];

        while (e != null) {
          int index = e.hashCode % newTable.length;
          Symbol next = e.next;
          e.next = newTable[index];
          newTable[index] = e;
          e = next;
        }
      }
      symbolTable = newTable;
      threshold = (int) (newCapacity * 0.75d);
    }
    int index = symbol.hashCode % symbolTable.length;
    symbol.next = symbolTable[index];
    symbolTable[index] = symbol;
  }

  /**
   * Returns the bytecode of this class.
   *
   * @return the bytecode of this class.
   */
  public byte[] toByteArray() {
    // First step: compute the size in bytes of the ClassFile structure.
    // The magic field uses 4 bytes, 10 mandatory fields (minor_version,
    // major_version, constant_pool_count, access_flags, this_class,
    // super_class, interfaces_count, fields_count, methods_count and
    // attributes_count) use 2 bytes each, and each interface uses 2 bytes too.
    int size = 24 + 2 * interfaceCount;
    int fieldsCount = 0;
    FieldWriter fb = firstField;
    while (fb != null) {
      fieldsCount++;
      size += fb.getSize();
      fb = fb.next;
    }
    int methodsCount = 0;
    MethodWriter mb = firstMethod;
    while (mb != null) {
      methodsCount++;
      size += mb.getSize();
      mb = mb.next;
    }

    // constantPool.length counts the bytes written, not the entries.
    size += constantPool.length;

    // Second step: allocate a ByteVector of the computed size and fill it with the ClassFile content.
    ByteVector out = new ByteVector(size);
    out.putInt(0xcafebabe);
    // One int fills both 2-byte version fields.
    out.putInt(version);
    out.putShort(symbolCount);
    out.putByteArray(constantPool.data, 0, constantPool.length);
    // Bits 0x20000 and 0x40000 are not written to the class file.
    out.putShort(access & ~0x60000);
    out.putShort(nameIndex);
    // Zero when initClass got no superclass name.
    out.putShort(superClassIndex);
    out.putShort(interfaceCount);
    for (int i = 0; i < interfaceCount; ++i) {
      out.putShort(interfaces[i]);
    }
    out.putShort(fieldsCount);
    fb = firstField;
    while (fb != null) {
      fb.put(out);
      fb = fb.next;
    }
    out.putShort(methodsCount);

    mb = firstMethod;
    while (mb != null) {
      mb.put(out);
      mb = mb.next;
    }

    // No class attributes are written, so attributes_count is always 0.
    out.putShort(0);
    return out.data;
  }

  /**
   * Initializes the content of the class.
   *
   * @param version the class file version.
   * @param access the class's access flags.
   * @param name   the internal name of the class.
   * @param superName the internal name of the super class (may be {@literal null}).
   * @param interfaces the internal names of the class's interfaces. May be {@literal null}.
   */
  public void initClass(
          int version,
          int access,
          String name,
          String superName,
          String[] interfaces) {
    this.version = version;
    this.access = access;
    nameIndex = addClass(name).index;
    superClassIndex = superName == null ? 0 : addClass(superName).index;
    // Null or empty interfaces leave interfaceCount and interfaces as they were.
    if (interfaces != null && interfaces.length > 0) {
      interfaceCount = interfaces.length;
      this.interfaces = new int[interfaceCount];
      for (int i = 0; i < interfaceCount; ++i) {
        this.interfaces[i] = addClass(interfaces[i]).index;
      }
    }
  }
}
