-- The variables (type 1, in the order ui.Formula lists them) and constants (type 2) of each formula. code_name is the
-- one character that stands for the element in the expressions; an expression, in the solver's notation (+ - * / ^,
-- parentheses, and the one-letter functions s p q u v w l x), gives a variable from the others. In formulas up to
-- 2007 only the first variable is solved for.
CREATE TABLE elements (formulaid INTEGER, name TEXT, code_name TEXT, type INTEGER, expression TEXT, constvalue REAL, unit TEXT);
INSERT INTO elements VALUES (2001, 'x (root)', 'X', 1, '((b^T-F*a*c)^H-b)/(T*a)', NULL, '');
INSERT INTO elements VALUES (2001, 'a', 'a', 1, NULL, NULL, '');
INSERT INTO elements VALUES (2001, 'b', 'b', 1, NULL, NULL, '');
INSERT INTO elements VALUES (2001, 'c', 'c', 1, NULL, NULL, '');
INSERT INTO elements VALUES (2001, 'two', 'T', 2, NULL, 2, '');
INSERT INTO elements VALUES (2001, 'four', 'F', 2, NULL, 4, '');
INSERT INTO elements VALUES (2001, 'square root', 'H', 2, NULL, 0.5, '');
INSERT INTO elements VALUES (2002, 'm (slope)', 'm', 1, '(Y-y)/(B-A)', NULL, '');
INSERT INTO elements VALUES (2002, 'y<sub>2</sub>', 'Y', 1, NULL, NULL, '');
INSERT INTO elements VALUES (2002, 'y<sub>1</sub>', 'y', 1, NULL, NULL, '');
INSERT INTO elements VALUES (2002, 'x<sub>2</sub>', 'B', 1, NULL, NULL, '');
INSERT INTO elements VALUES (2002, 'x<sub>1</sub>', 'A', 1, NULL, NULL, '');
INSERT INTO elements VALUES (3001, 'A (area)', 'A', 1, 'P*r^T', NULL, 'cm²');
INSERT INTO elements VALUES (3001, 'r (radius)', 'r', 1, '(A/P)^H', NULL, 'cm');
INSERT INTO elements VALUES (3001, 'π', 'P', 2, NULL, 3.141592653589793, '');
INSERT INTO elements VALUES (3001, 'two', 'T', 2, NULL, 2, '');
INSERT INTO elements VALUES (3001, 'square root', 'H', 2, NULL, 0.5, '');
INSERT INTO elements VALUES (3002, 'A (area)', 'A', 1, 'L*W', NULL, 'cm²');
INSERT INTO elements VALUES (3002, 'l (length)', 'L', 1, 'A/W', NULL, 'cm');
INSERT INTO elements VALUES (3002, 'w (width)', 'W', 1, 'A/L', NULL, 'cm');
INSERT INTO elements VALUES (3003, 'c (hypotenuse)', 'c', 1, '(a^T+b^T)^H', NULL, 'cm');
INSERT INTO elements VALUES (3003, 'a', 'a', 1, '(c^T-b^T)^H', NULL, 'cm');
INSERT INTO elements VALUES (3003, 'b', 'b', 1, '(c^T-a^T)^H', NULL, 'cm');
INSERT INTO elements VALUES (3003, 'two', 'T', 2, NULL, 2, '');
INSERT INTO elements VALUES (3003, 'square root', 'H', 2, NULL, 0.5, '');
